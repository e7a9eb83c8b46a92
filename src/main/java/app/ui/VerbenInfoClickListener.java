/*
 * Closes the verb screen's menu and shows the info alert, creating the CustomAlertDialog on first
 * use.
 */
package app.ui;

import android.view.View;

import com.welvador.R;
import com.welvador.VerbenActivity;

public final class VerbenInfoClickListener implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenInfoClickListener(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.closeMenu();
        // Created once and kept on the activity, so later taps reuse the same dialog.
        if (this.activity.infoDialog == null)
            this.activity.infoDialog = new CustomAlertDialog(this.activity.context);
        this.activity.infoDialog.showInfoDialog(this.activity.getResources().getString(R.string.alert_info), "menu_info");
    }
}
