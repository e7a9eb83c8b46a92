/*
 * Handles picking English in the settings language dialog. It shows the language name, stores the
 * code "en" in the language preferences, closes the dialog, clears the dialog flag and recreates
 * the activity.
 */
package app.ui;

import android.view.View;

import com.welvador.R;
import com.welvador.SettingsActivity;

public final class SettingsEnglishClick implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsEnglishClick(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.languageChosenView.setText(activity.getText(R.string.lang_en));
        activity.languagePrefs.setLanguage("en");
        activity.dialog.dismiss();
        activity.contactDialogShowing = false;
        activity.recreate();
    }
}
