/*
 * Opens a dialog with up to four example sentences for the current noun card and lets the user
 * switch them between German and another language. A click inflates the dialog layout, stores both
 * the view and the dialog on NomenActivity, and shows it. It then wires the language toggle, fills
 * in the German sentences and finally sizes the window. The activity's germanShown flag records
 * which language is on screen, and each toggle flips it.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvador.NomenActivity;
import com.welvador.R;

import androidx.core.content.ContextCompat;

public final class NomenSentenceDialogClick implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenSentenceDialogClick(final NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // showGermanSentences fills the dialog further down, so the flag starts as true to match.
        this.activity.germanShown = true;
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity.context, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        final LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        (this.activity).sentenceDialogView = layoutInflater.inflate(R.layout.alertdialog_sentence_exp, null);
        builder.setView(this.activity.sentenceDialogView);

        // The dialog is built here; its window is dimmed to 75 percent behind it before it is
        // shown.
        this.activity.sentenceDialog = builder.create();
        (this.activity.sentenceDialog).getWindow().setDimAmount(0.75f);
        (this.activity.sentenceDialog).show();
        // The flag icon on the toggle. The inner listener captures it and swaps it each time the
        // language changes.
        final ImageView imageView = (ImageView)this.activity.sentenceDialogView.findViewById(R.id.imgGerEngl);
        // Switches the example sentences between German and the translation
        ((RelativeLayout)this.activity.sentenceDialogView.findViewById(R.id.languageLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The four sentence views are looked up again on every toggle and stored on the
                // activity.
                final NomenActivity activity = NomenSentenceDialogClick.this.activity;
                activity.sentenceOneView = (TextView)activity.sentenceDialogView.findViewById(R.id.txtSentenceExampleOne);
                activity.sentenceTwoView = (TextView)activity.sentenceDialogView.findViewById(R.id.txtSentenceExampleTwo);
                activity.sentenceThreeView = (TextView)activity.sentenceDialogView.findViewById(R.id.txtSentenceExampleThree);
                activity.sentenceFourView = (TextView)activity.sentenceDialogView.findViewById(R.id.txtSentenceExampleFour);

                // When German is showing, each slot whose hint is not "no" gets the card's note
                // text, the icon becomes btn_english and the flag clears. Otherwise
                // showGermanSentences refills the German text, the icon returns to btn_deutsch and
                // the flag is set again.
                if (NomenSentenceDialogClick.this.activity.germanShown) {
                    // A hint of "no" leaves that slot's text unchanged.
                    if (!NomenSentenceDialogClick.this.activity.currentCard.hintOne.equals("no") ) {
                        NomenSentenceDialogClick.this.activity.sentenceOneView.setText(NomenSentenceDialogClick.this.activity.currentCard.noteOne);
                    }
                    if (!NomenSentenceDialogClick.this.activity.currentCard.hintTwo.equals("no") ) {
                        NomenSentenceDialogClick.this.activity.sentenceTwoView.setText(NomenSentenceDialogClick.this.activity.currentCard.noteTwo);
                    }
                    if (!NomenSentenceDialogClick.this.activity.currentCard.hintThree.equals("no") ) {
                        NomenSentenceDialogClick.this.activity.sentenceThreeView.setText(NomenSentenceDialogClick.this.activity.currentCard.noteThree);
                    }
                    if (!NomenSentenceDialogClick.this.activity.currentCard.hintFour.equals("no") ) {
                        NomenSentenceDialogClick.this.activity.sentenceFourView.setText(NomenSentenceDialogClick.this.activity.currentCard.noteFour);
                    }

                    imageView.setImageDrawable(ContextCompat.getDrawable(NomenSentenceDialogClick.this.activity.getBaseContext(), R.drawable.btn_english));
                    NomenSentenceDialogClick.this.activity.germanShown = false;
                }
                else {
                    NomenSentenceDialogClick.this.activity.showGermanSentences();
                    imageView.setImageDrawable(ContextCompat.getDrawable(NomenSentenceDialogClick.this.activity.getBaseContext(), R.drawable.btn_deutsch));
                    NomenSentenceDialogClick.this.activity.germanShown = true;
                }

            }
        });
        // Fills in the German sentences for the first display, matching germanShown being true.
        this.activity.showGermanSentences();
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only gravity and width change.
        layoutParams.copyFrom(this.activity.sentenceDialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        // Wider dialog on extra-large screens
        final int screenSize = this.activity.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        float widthDp = 500.0f;
        // Every other size gets 370 dp.
        if (screenSize != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            widthDp = 370.0f;
        }
        // Example: an xlarge screen gets dpToPx(500.0f); large, normal and small screens get
        // dpToPx(370.0f).
        layoutParams.width = (int)NomenActivity.dpToPx(widthDp);
        (this.activity.sentenceDialog).getWindow().setAttributes(layoutParams);
    }
}
