/*
 * Forwards each click to refresh on the NomenActivity given at construction, ignoring which view
 * was clicked.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenRefreshListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenRefreshListener(final NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refresh();
    }
}
