/*
 * Click handler that holds the genus activity and hands every click to its navigateGenus method,
 * whichever view was tapped.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

// Forwards the click to the genus activity's navigation
public final class GenusNavigateListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusNavigateListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateGenus();
    }
}
