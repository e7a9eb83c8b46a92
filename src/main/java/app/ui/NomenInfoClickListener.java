/*
 * Click handler for the menu's info entry: it closes the menu, creates the activity's
 * CustomAlertDialog on first use and keeps it in infoDialog, then shows the info text from
 * resources. Reusing one instance lets its isShowing flag block a second info dialog while one is
 * open.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;
import com.welvador.R;

public final class NomenInfoClickListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenInfoClickListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeMenu();
        // Instantiate the new infoDialog.
        if (activity.infoDialog == null)
            activity.infoDialog = new CustomAlertDialog(activity.baseActivity);
        // Loading the information material
        String infoText = activity.getResources().getString(R.string.alert_info);
        // enabling the information dialog
        activity.infoDialog.showInfoDialog(infoText, "menu_info");
    }
}
