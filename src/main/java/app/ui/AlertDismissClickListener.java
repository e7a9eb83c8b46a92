/*
 * Dismisses the shared alert dialog on click through dismissDialog; showCupDialog attaches it to
 * the OK button.
 */
package app.ui;

import android.view.View;

public final class AlertDismissClickListener implements View.OnClickListener {
    public final CustomAlertDialog activity;

    public AlertDismissClickListener(CustomAlertDialog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dismissDialog();
    }
}
