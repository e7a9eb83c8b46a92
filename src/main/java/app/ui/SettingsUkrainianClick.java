/*
 * Handles picking Ukrainian in the settings language dialog. It shows the name from lang_ua,
 * stores the code "uk" in the language preferences, closes the dialog, clears the dialog flag and
 * recreates the activity.
 */
package app.ui;

import android.view.View;

import com.welvador.R;
import com.welvador.SettingsActivity;

public final class SettingsUkrainianClick implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsUkrainianClick(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.languageChosenView.setText(this.activity.getText(R.string.lang_ua));
        this.activity.languagePrefs.setLanguage("uk");
        this.activity.dialog.dismiss();
        this.activity.contactDialogShowing = false;
        this.activity.recreate();
    }
}
