/*
 * Closes the shared alert dialog when a view is clicked, by calling dismissDialog on the
 * CustomAlertDialog it holds.
 */
package app.ui;

import android.view.View;

public final class AlertCloseClickListener implements View.OnClickListener {
    public final CustomAlertDialog activity;

    public AlertCloseClickListener(CustomAlertDialog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dismissDialog();
    }
}
