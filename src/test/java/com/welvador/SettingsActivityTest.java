/*
 * Drives the settings screen and the screens it opens under Robolectric by clicking real views,
 * then checks stored preferences, visible labels, toasts and the intents each tap starts. The tap
 * helper clicks a view, drains the main looper so posted work and dialog dismissals have run, and
 * returns the next started activity intent. The withText helper finds a button by its label where
 * no view ID is used. A test that moves to another screen builds that activity from the captured
 * intent, so each screen is checked on its own.
 */
package com.welvador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.LanguageManager;

/** Issue 7: settings, language, themes, contact, rating, about and donate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Built with setup(), so the activity is created, started, resumed and visible. JUnit makes a
     * new test instance for each method, so every test starts from its own freshly set-up
     * SettingsActivity.
     */
    private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    /**
     * Draining the looper after the click lets handlers that post work, such as dismissing a
     * dialog before starting a screen, finish before the caller asserts. getNextStartedActivity
     * removes the intent it returns from the shadow's queue, so the next tap sees only what that
     * tap started. It returns null when nothing was started.
     */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string, or null. Callers pass resource strings, so the lookup follows the current
     * locale instead of hard-coded labels.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The choice must be stored, shown in the settings row, close the dialog, and be read back by
     * a newly built screen, including after an orientation change.
     */
    @Test
    public void languageChoiceIsStoredShownAndUsedByTheScreens() {
        tap(settings, settings.languageItem);
        assertTrue(settings.dialog.isShowing());
        tap(settings, settings.dialog.findViewById(R.id.layoutEnglish));
        assertEquals("en", new LanguageManager(settings).getLanguage());
        assertEquals("English", settings.languageChosenView.getText().toString());
        assertFalse(settings.dialog.isShowing());

        // A second activity from a new controller shows that the label comes from the stored
        // language and not from fields of the first instance.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity again = controller.get();
        assertEquals("Language", again.languageTitle.getText().toString());
        assertEquals("English", again.languageChosenView.getText().toString());

        Configuration landscape = new Configuration(again.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Whether the activity is recreated or handles the change itself, the row must still read
        // English afterwards.
        controller.configurationChange(landscape, again.getResources().getDisplayMetrics(), ActivityInfo.CONFIG_ORIENTATION);
        assertEquals("English", again.languageChosenView.getText().toString());
    }

    /**
     * Each of the three trainers keeps its theme in its own preference file under its own key, and
     * picking Skyblue for one must store "Skyblue" there and update that trainer's label.
     */
    @Test
    public void themeChooserStoresAndShowsTheThemeOfEachTrainer() {
        Intent themes = tap(settings, settings.findViewById(R.id.itemThemes));
        assertEquals(ThemesActivity.class.getName(), themes.getComponent().getClassName());
        ThemesActivity screen = Robolectric.buildActivity(ThemesActivity.class, themes).setup().get();
        View[] items = {screen.genusItem, screen.nomenItem, screen.verbenItem};
        TextView[] labels = {screen.genusLabel, screen.nomenLabel, screen.verbenLabel};
        // Index i ties this pair of preference file name and key to items[i] and labels[i]; the
        // mixed capitalisation of the names is matched exactly as written.
        String[][] prefs = {{"themeSettingsgenus", "Themegenus"}, {"themeSettingsNomen", "ThemeNomen"}, {"themeSettingsVerben", "ThemeVerben"}};
        for (int i = 0; i < 3; i++) {
            tap(screen, items[i]);
            assertTrue(screen.themeDialog.isShowing());
            tap(screen, screen.dialogView.findViewById(R.id.imgThemeSkyblue));
            assertFalse(screen.themeDialog.isShowing());
            assertEquals("Skyblue", screen.getSharedPreferences(prefs[i][0], Context.MODE_PRIVATE).getString(prefs[i][1], ""));
            assertEquals(screen.getString(R.string.theme_skyblue), labels[i].getText().toString());
        }
        // The exit control must start SettingsActivity explicitly; a plain finish would leave back
        // null here.
        Intent back = tap(screen, screen.exitContainer);
        assertEquals(SettingsActivity.class.getName(), back.getComponent().getClassName());
    }

    /**
     * Sending with empty fields must only show the nothing-to-send toast. Once subject and message
     * are filled, it must start an ACTION_SENDTO intent with a bare mailto: URI, the recipient in
     * the EXTRA_EMAIL array and the texts as extras, and it must close the dialog.
     */
    @Test
    public void contactSendsTheMailThroughTheMailApp() {
        tap(settings, settings.findViewById(R.id.itemContact));
        androidx.appcompat.app.AlertDialog dialog = settings.contactDialog;
        tap(settings, dialog.findViewById(R.id.buttonSend));
        assertEquals(settings.getString(R.string.sett_toast_nothing_send), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.textSubject)).setText("Frage");
        ((EditText) dialog.findViewById(R.id.textMessage)).setText("Hallo");
        Intent mail = tap(settings, dialog.findViewById(R.id.buttonSend));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Frage", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hallo", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(settings.contactDialog.isShowing());
    }

    @Test
    public void contactWithoutMailAppShowsTheToast() {
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent. No mail app is registered, so the activity must
        // catch the failure, show the no-emails toast and leave the dialog open with the typed
        // text.
        shadowOf(settings.getApplication()).checkActivities(true);
        tap(settings, settings.findViewById(R.id.itemContact));
        ((EditText) settings.contactDialog.findViewById(R.id.textMessage)).setText("Hallo");
        tap(settings, settings.contactDialog.findViewById(R.id.buttonSend));
        assertEquals(settings.getString(R.string.sett_toast_no_emails), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.contactDialog.isShowing());
    }

    /**
     * Without activity checks, the first tap records the store intent. Afterwards only a browser
     * for the web page is registered and checks are enabled, so the store intent fails and the tap
     * must fall back to the web URL.
     */
    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        Intent store = tap(settings, settings.findViewById(R.id.itemRateTheApp));
        assertEquals("market://details?id=com.welvador", store.getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welvador"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(settings.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), tap(settings, settings.findViewById(R.id.itemRateTheApp)).getDataString());
    }

    /**
     * Opening About finishes Settings. On About, the privacy dialog opens and closes, the website
     * text and the logo open the same page, and the exit control goes back to Settings while
     * finishing About.
     */
    @Test
    public void aboutShowsPrivacyPolicyAndWebsiteAndGoesBackToSettings() {
        Intent about = tap(settings, settings.findViewById(R.id.itemAbout));
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();

        tap(screen, screen.findViewById(R.id.btnPrivPol));
        // Both the activity's own privacyOpen flag and the real dialog state are checked, so the
        // flag cannot drift from what is shown.
        assertTrue(screen.privacyOpen && screen.privacyDialog.isShowing());
        tap(screen, screen.privacyDialog.findViewById(R.id.closePrivacyBtn));
        assertFalse(screen.privacyDialog.isShowing());

        assertEquals("https://developer.example/", tap(screen, screen.developersWebsiteText).getDataString());
        assertEquals("https://developer.example/", tap(screen, screen.logoImage).getDataString());
        Intent back = tap(screen, screen.exitContainer);
        assertEquals(SettingsActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void donateButtonsOpenTheirLinks() {
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        View root = donate.findViewById(android.R.id.content);
        // withText returns null when the label is not found, and tap then fails with a
        // NullPointerException instead of a clear assertion.
        Intent paypal = tap(donate, withText(root, donate.getString(R.string.lbl_paypal)));
        assertEquals("http://paypal.me/exampledeveloper/", paypal.getDataString());
        Intent privat = tap(donate, withText(root, donate.getString(R.string.lbl_privat24)));
        // Only the prefix is compared, so the rest of that link may change without breaking the
        // test.
        assertTrue(privat.getDataString().startsWith("https://www.privat24.ua/"));
    }

    @Test
    public void backReturnsToTheMainScreen() {
        // Clicked without draining the looper, so the finish must happen inside the click handler
        // itself.
        settings.exitContainer.performClick();
        assertTrue(settings.isFinishing());
    }
}
