/*
 * Forwards each click to hideSearch on the GenusSearchActivity given at construction, ignoring
 * which view was clicked.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusSearchActivity;

public final class GenusSearchHideListener implements View.OnClickListener {
    public final GenusSearchActivity activity;

    public GenusSearchHideListener(final GenusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSearch();
    }
}
