/*
 * Forwards each click to openSearch on the GenusSearchActivity given at construction, ignoring
 * which view was clicked.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusSearchActivity;

public final class GenusSearchClickListener implements View.OnClickListener {
    public final GenusSearchActivity activity;

    public GenusSearchClickListener(final GenusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSearch();
    }
}
