/*
 * Closes the menu, then shows an info dialog titled with the alert_info string, using the
 * CustomAlertDialog kept on the activity.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;
import com.welvador.R;

public final class GenusInfoClickListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusInfoClickListener(GenusActivity genusActivity) {
        activity = genusActivity;
    }

    @Override
    public void onClick(View view) {
        activity.closeMenu();
        
        // The dialog is created on the first click and stored on the activity, so later clicks
        // reuse the same instance.
        if (activity.alertDialog == null) {
            activity.alertDialog = new CustomAlertDialog(activity.context);
        }
        String title = activity.getResources().getString(R.string.alert_info);
        activity.alertDialog.showInfoDialog(title, "menu_info");
    }
}
