/*
 * Click handler for the back control on the settings screen. It routes the tap through
 * onBackPressed, as the system back key does.
 */
package app.ui;

import android.view.View;

import com.welvador.SettingsActivity;

public final class SettingsBackClick implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsBackClick(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
