/*
 * Click listener that forwards every click to the activity's refresh method; the clicked view is
 * ignored.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusRefreshClickListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusRefreshClickListener(GenusActivity genusActivity) {
        activity = genusActivity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
