/*
 * Builds a ContextWrapper whose resources use a chosen language. wrap sets the process default
 * Locale and puts the locale and its layout direction into the configuration. It then wraps a
 * configuration context built from that; an empty language wraps the given context unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(final Context base) {
        super(base);
    }

    public static LocaleContextWrapper wrap(final Context context, final String languageToLoad) {

        final Resources res = context.getResources();
        final Configuration configuration = res.getConfiguration();

        Context newContext = context;

        // languageToLoad must not be null, because equals is called on it.
        if (!languageToLoad.equals("")) {

            final Locale locale = new Locale(languageToLoad);

            Locale.setDefault(locale);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                configuration.setLocale(locale);

            } else {

                configuration.locale = locale;
            }

            configuration.setLayoutDirection(locale);

            newContext = context.createConfigurationContext(configuration);
        }

        return new LocaleContextWrapper(newContext);
    }
}
