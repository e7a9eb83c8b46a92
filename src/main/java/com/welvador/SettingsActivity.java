/*
 * Settings screen that shows the chosen app language, opens a language dialog, links to themes,
 * about and store rating, and builds a contact dialog whose subject and message go to an email
 * sender. attachBaseContext applies the stored language before onCreate inflates the layout,
 * initViews binds the view fields, and click listeners are attached after that.
 * onConfigurationChanged repeats inflation and binding while keeping the label text.
 * contactDialogShowing blocks a second contact dialog and is reset by the close button, the cancel
 * button and a successful send. onDestroy dismisses any dialog still showing.
 */
package com.welvador;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DialogCancelListener2;
import app.ui.LanguageDialogListener;
import app.ui.LanguageManager;
import app.ui.LocaleContextWrapper;
import app.ui.SettingsBackClick;
import mail.EmailSender;

public class SettingsActivity extends base.BaseActivity {

    public AlertDialog dialog;
    /**
     * Built fresh by each accepted onClickContactUs call; the dialog's own buttons and onDestroy
     * dismiss it.
     */
    public AlertDialog contactDialog;
    public LanguageManager languagePrefs;
    public ConstraintLayout languageItem;
    public RelativeLayout exitContainer;
    public TextView languageTitle;
    public TextView languageChosenView;
    public String contactSubject;
    public String contactMessage;
    /**
     * While true, onClickContactUs does nothing, so repeated taps cannot stack dialogs.
     */
    public boolean contactDialogShowing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        initViews();

        exitContainer.setOnClickListener(new SettingsBackClick(this));
        languageItem.setOnClickListener(new LanguageDialogListener(this));

        languagePrefs = new LanguageManager(getApplicationContext());
        // Maps the stored language code to its display label; any code not listed, e.g. "fr",
        // falls back to the same German label as "de".
        String languageChosen = languagePrefs.getLanguage();
        switch (languageChosen) {
            case "de":
                languageChosenView.setText(getString(R.string.lang_de));
                break;
            case "uk":
                languageChosenView.setText(getString(R.string.lang_ua));
                break;
            case "en":
                languageChosenView.setText(getString(R.string.lang_en));
                break;
            case "ru":
                languageChosenView.setText(getString(R.string.lang_ru));
                break;
            default:
                languageChosenView.setText(getString(R.string.lang_de));
        }
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        // Runs before onCreate, so every string loaded later, including these labels, comes from
        // the context returned for the stored language.
        final LanguageManager sharedPrefs = new LanguageManager(newBase);
        final String lang = sharedPrefs.getLanguage();
        final Context context = LocaleContextWrapper.wrap(newBase, lang);
        super.attachBaseContext(context);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-inflating replaces every view, so the fields, the chosen-language label and both
        // click listeners must be set again. Listeners on the old views would be lost.
        CharSequence languageChosen = languageChosenView.getText();
        // The label text was read from the old view just above, because that view is gone once the
        // layout is inflated again.
        setContentView(R.layout.activity_settings);

        initViews();
        languageChosenView.setText(languageChosen);

        exitContainer.setOnClickListener(new SettingsBackClick(this));
        languageItem.setOnClickListener(new LanguageDialogListener(this));
    }

    /**
     * Must run after every setContentView; otherwise the fields keep pointing at views that are no
     * longer on screen.
     */
    public final void initViews() {
        languageItem = (ConstraintLayout) findViewById(R.id.itemLanguage);

        exitContainer = (RelativeLayout) findViewById(R.id.settingsExitContainer);
        languageTitle = (TextView) findViewById(R.id.txtLanguageTitle);
        languageChosenView = (TextView) findViewById(R.id.txtLanguageChosen);
    }


    public void onClickThemes(View view) {
        startActivity(new Intent(SettingsActivity.this, ThemesActivity.class));
        overridePendingTransition(R.anim.vw_slide_in, R.anim.vw_slide_out);
        // Finishing removes settings from the back stack, so back from themes does not return
        // here.
        SettingsActivity.this.finish();
    }

    public void onClickRateTheApp(View view) {
        // Tries the store app through the market scheme first; if nothing handles it,
        // startActivity throws ActivityNotFoundException and the web page for the same package id
        // opens instead.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Keeps the store screen out of history and opens it as its own document task instead of
        // inside this one.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
            overridePendingTransition(R.anim.vw_slide_in, R.anim.vw_slide_out);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            overridePendingTransition(R.anim.vw_slide_in, R.anim.vw_slide_out);
        }
    }

    public void onClickContactUs(View view) {
        if (!contactDialogShowing) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.MyCustomSpringAnimationContact);
            builder.setCancelable(true);
            LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alertdialog_contact, null);
            builder.setView(dialogLayout);

            contactDialog = builder.create();
            // The window only exists after create(), so the dim amount is set between create and
            // show.
            contactDialog.getWindow().setDimAmount(0.75f);
            contactDialog.show();
            contactDialogShowing = true;

            // Looked up in the inflated dialog layout, not the activity, because these views exist
            // only there.
            final Button buttonCancel = (Button) dialogLayout.findViewById(R.id.buttonCancel);
            final Button buttonSend = (Button) dialogLayout.findViewById(R.id.buttonSend);
            final EditText inputMessage = (EditText) dialogLayout.findViewById(R.id.textMessage);
            final EditText inputSubject = (EditText) dialogLayout.findViewById(R.id.textSubject);
            RelativeLayout closeButtonContainer = dialogLayout.findViewById(R.id.closeContactUsBtn);

            closeButtonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactDialog.dismiss();
                    contactDialogShowing = false;
                }
            });

            // The watcher reacts only to edits, so Send keeps its layout-defined enabled state
            // until the first change to the message.
            inputMessage.addTextChangedListener(new ButtonEnablingWatcher(buttonSend, inputMessage));

            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactDialog.dismiss();
                    contactDialogShowing = false;
                }
            });

            buttonSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked again at tap time; an empty message shows a toast and nothing is
                    // sent.
                    if (inputMessage.length() != 0) {
                        // Fills contactSubject and contactMessage before the sender reads them; an
                        // empty subject is allowed.
                        getInputValues(inputSubject, inputMessage);
                        try {
                            EmailSender emailSender = new EmailSender(SettingsActivity.this);
                            emailSender.addRecipient("contact@mail.example");
                            emailSender.setSubject(contactSubject);
                            emailSender.setBody(contactMessage);
                            // Dismissal comes only after send returns, so an
                            // ActivityNotFoundException skips it and the dialog stays open behind
                            // the toast.
                            emailSender.send();
                            contactDialog.dismiss();
                            contactDialogShowing = false;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(SettingsActivity.this, R.string.sett_toast_no_emails, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SettingsActivity.this, R.string.sett_toast_nothing_send, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Because setCancelable(true) is set, back presses and outside taps cancel the dialog
            // and reach this listener instead of the button handlers.
            contactDialog.setOnCancelListener(new DialogCancelListener2(1, this));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first means only gravity and width differ from what
            // the window already uses.
            layoutParams.copyFrom(contactDialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.CENTER;

            // Extra-large screens get 550 dp, every other size 370 dp.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            // Wider dialog on large screens
            if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
                layoutParams.width = dpToPx(550);
            else
                layoutParams.width = dpToPx(370);

            // Applied after show(), so the visible window is resized in place.
            contactDialog.getWindow().setAttributes(layoutParams);
        }
    }

    public void getInputValues(EditText editTextSubject, EditText editTextMessage) {
        // Both strings are snapshots; later edits to the fields do not change them until this runs
        // again.
        contactSubject = editTextSubject.getText().toString();
        contactMessage = editTextMessage.getText().toString();
    }

    public void onClickAbout(View view) {
        startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
        overridePendingTransition(R.anim.vw_slide_in, R.anim.vw_slide_out);
        SettingsActivity.this.finish();
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not this activity's resources; e.g. 370 dp at density
        // 2.0 gives 740 px, and at 1.5 gives 555 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed here so they do not outlive the destroyed activity's
        // window.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (contactDialog != null && contactDialog.isShowing()) {
            contactDialog.dismiss();
        }
    }
}
