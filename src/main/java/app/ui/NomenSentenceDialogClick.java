package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvador.NomenActivity;
import com.welvador.R;

import androidx.core.content.ContextCompat;

/**
 * Opens the example-sentence dialog in German and lets the language button switch between German
 * and the translations.
 */
public final class NomenSentenceDialogClick implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenSentenceDialogClick(final NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Set to true because the dialog always opens showing the German sentences (see
        // showGermanSentences below).
        this.activity.germanShown = true;
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity.context, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        final LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        (this.activity).sentenceDialogView = layoutInflater.inflate(R.layout.alertdialog_sentence_exp, null);
        builder.setView(this.activity.sentenceDialogView);

        this.activity.sentenceDialog = builder.create();
        (this.activity.sentenceDialog).getWindow().setDimAmount(0.75f);
        (this.activity.sentenceDialog).show();
        // Captured here so the toggle can swap its flag icon on each tap.
        final ImageView imageView = (ImageView)this.activity.sentenceDialogView.findViewById(R.id.imgGerEngl);
        // Switches the example sentences between German and the translation
        ((RelativeLayout)this.activity.sentenceDialogView.findViewById(R.id.languageLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final NomenActivity activity = NomenSentenceDialogClick.this.activity;
                // The four text views are looked up again on every tap, from the dialog's current
                // view.
                activity.sentenceOneView = (TextView)activity.sentenceDialogView.findViewById(R.id.txtSentenceExampleOne);
                final NomenActivity activity2 = NomenSentenceDialogClick.this.activity;
                activity2.sentenceTwoView = (TextView)activity2.sentenceDialogView.findViewById(R.id.txtSentenceExampleTwo);
                final NomenActivity activity3 = NomenSentenceDialogClick.this.activity;
                activity3.sentenceThreeView = (TextView)activity3.sentenceDialogView.findViewById(R.id.txtSentenceExampleThree);
                final NomenActivity activity4 = NomenSentenceDialogClick.this.activity;
                activity4.sentenceFourView = (TextView)activity4.sentenceDialogView.findViewById(R.id.txtSentenceExampleFour);

                if (NomenSentenceDialogClick.this.activity.germanShown) {
                    // "no" marks a missing sentence. Only slots with a sentence get a translation;
                    // the others keep their current text.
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

                    // The icon shows the language the next tap will switch to.
                    imageView.setImageDrawable(ContextCompat.getDrawable(NomenSentenceDialogClick.this.activity.getBaseContext(), R.drawable.btn_english));
                    // The flag flips after each tap, so taps alternate between the two languages.
                    NomenSentenceDialogClick.this.activity.germanShown = false;
                }
                else {
                    NomenSentenceDialogClick.this.activity.showGermanSentences();
                    imageView.setImageDrawable(ContextCompat.getDrawable(NomenSentenceDialogClick.this.activity.getBaseContext(), R.drawable.btn_deutsch));
                    NomenSentenceDialogClick.this.activity.germanShown = true;
                }

            }
        });
        // The dialog is filled with German after show(), which matches the germanShown = true set
        // earlier.
        this.activity.showGermanSentences();
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied first, so only gravity and width change.
        layoutParams.copyFrom(this.activity.sentenceDialog.getWindow().getAttributes());
        // 17 is Gravity.CENTER, made of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        layoutParams.gravity = 17;
        // Wider dialog on extra-large screens
        final int n = this.activity.context.getResources().getConfiguration().screenLayout & 0xF;
        float v = 500.0f;
        // Masking with 0xF gives the screen-size bucket, and 4 is SCREENLAYOUT_SIZE_XLARGE. Every
        // other size gets 370 dp.
        if (n != 4) {
            v = 370.0f;
        }
        layoutParams.width = (int)NomenActivity.dpToPx(v);
        (this.activity.sentenceDialog).getWindow().setAttributes(layoutParams);
    }
}
