/*
 * Handles picking Russian in the settings language dialog. It shows the language name, stores the
 * code "ru" in the language preferences, closes the dialog, clears the dialog flag and recreates
 * the activity.
 */
package app.ui;

import android.view.View;

import com.welvador.R;
import com.welvador.SettingsActivity;

public final class SettingsRussianClick implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsRussianClick(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.languageChosenView.setText(this.activity.getText(R.string.lang_ru));
        this.activity.languagePrefs.setLanguage("ru");
        this.activity.dialog.dismiss();
        this.activity.contactDialogShowing = false;
        this.activity.recreate();
    }
}
