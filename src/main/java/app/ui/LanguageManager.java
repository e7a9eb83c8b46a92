/*
 * Keeps the app language in the private SharedPreferences file curr_language under
 * SETTING_LANGUAGE. Both the constructor and getLanguage read that value and pass it through
 * setLanguage. setLanguage replaces anything not in supportedLanguages with de and writes the
 * result back, so the stored value is normalised on each read.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguageManager {

    public String language = null;

    public static final String[] supportedLanguages = new String[]
            {"de", "ru", "en", "uk"};

    public Context context;

    public LanguageManager(final Context context) {

        this.context = context;

        SharedPreferences sharedPref = context
                .getSharedPreferences("curr_language", Context.MODE_PRIVATE);

        String language = sharedPref.getString("SETTING_LANGUAGE", null);

        setLanguage(language);
    }

    public String getLanguage() {

        SharedPreferences sharedPref = context
                .getSharedPreferences("curr_language", Context.MODE_PRIVATE);

        String language = sharedPref.getString("SETTING_LANGUAGE", null);

        setLanguage(language);

        return this.language == null ? "de" : this.language;
    }

    public void setLanguage(String language) {

        boolean supported = false;

        for (String l : supportedLanguages) {

            // equals returns false for a null argument, so a missing setting counts as
            // unsupported; for example, null and fr both become de.
            if (l.equals(language)) {

                supported = true;

                break;
            }
        }

        this.language = !supported ? "de" : language;

        SharedPreferences sharedPref = context
                .getSharedPreferences("curr_language", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SETTING_LANGUAGE", this.language);
        editor.apply(); // Apply changes asynchronously
    }
}
