/*
 * Handles picking German in the settings language dialog. It shows the language name, stores the
 * code "de" in the language preferences, closes the dialog, clears the dialog flag and recreates
 * the activity.
 */
package app.ui;

import android.view.View;

import com.welvador.R;
import com.welvador.SettingsActivity;

public final class SettingsGermanClick implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsGermanClick(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.languageChosenView.setText(activity.getText(R.string.lang_de));
        activity.languagePrefs.setLanguage("de");
        activity.dialog.dismiss();
        activity.contactDialogShowing = false;
        activity.recreate();
    }
}
