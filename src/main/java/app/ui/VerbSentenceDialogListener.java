/*
 * On click, builds and shows a dialog with the example sentences for the current verb card and
 * sizes its window. The inflated view, the dialog and the germanShown flag live on the activity
 * and are shared with the inner language-toggle listener. That listener switches the four sentence
 * slots between the card's note texts and whatever refreshSentenceLanguage fills in, and swaps the
 * language button icon.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.welvador.R;
import com.welvador.VerbenActivity;

// Sentence dialog: shows German + English example sentences for the current verb
public final class VerbSentenceDialogListener implements View.OnClickListener {
    public final VerbenActivity activity;

    public VerbSentenceDialogListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each opening starts in the same language state, however the previous dialog was left.
        activity.germanShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The inflated view and the dialog are stored on the activity, replacing those of any
        // earlier opening, so the toggle below and refreshSentenceLanguage act on this instance.
        activity.sentenceView = inflater.inflate(R.layout.alertdialog_sentence_exp, null);
        builder.setView(activity.sentenceView);
        activity.sentenceDialog = builder.create();

        Window window = activity.sentenceDialog.getWindow();
        // Darkens the screen behind the dialog to 75%.
        window.setDimAmount(0.75f);
        // The dialog is shown before its window attributes are set at the end, so the width is
        // applied to a dialog that is already on screen.
        activity.sentenceDialog.show();

        ImageView imgGerEngl = (ImageView) activity.sentenceView.findViewById(R.id.imgGerEngl);
        RelativeLayout languageToggle = (RelativeLayout) activity.sentenceView.findViewById(R.id.languageLayout);
        languageToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are looked up again on each tap and stored on the activity.
                activity.sentenceOneView = (TextView) activity.sentenceView.findViewById(R.id.txtSentenceExampleOne);
                activity.sentenceTwoView = (TextView) activity.sentenceView.findViewById(R.id.txtSentenceExampleTwo);
                activity.sentenceThreeView = (TextView) activity.sentenceView.findViewById(R.id.txtSentenceExampleThree);
                activity.sentenceFourView = (TextView) activity.sentenceView.findViewById(R.id.txtSentenceExampleFour);

                // When germanShown is true, each slot whose hint is not "no" gets the card's
                // matching note, the icon becomes the English button, and the flag clears. A slot
                // whose hint is "no" keeps its previous text.
                if (activity.germanShown) {
                    if (!activity.currentCard.hintOne.equals("no")) activity.sentenceOneView.setText(activity.currentCard.noteOne);
                    if (!activity.currentCard.hintTwo.equals("no")) activity.sentenceTwoView.setText(activity.currentCard.noteTwo);
                    if (!activity.currentCard.hintThree.equals("no")) activity.sentenceThreeView.setText(activity.currentCard.noteThree);
                    if (!activity.currentCard.hintFour.equals("no")) activity.sentenceFourView.setText(activity.currentCard.noteFour);
                    imgGerEngl.setImageDrawable(ContextCompat.getDrawable(activity.getBaseContext(), R.drawable.btn_english));
                    activity.germanShown = false;
                } else {
                    activity.refreshSentenceLanguage();
                    imgGerEngl.setImageDrawable(ContextCompat.getDrawable(activity.getBaseContext(), R.drawable.btn_deutsch));
                    activity.germanShown = true;
                }
            }
        });

        // Fills the texts while germanShown is still true, so the first tap switches to the notes.
        activity.refreshSentenceLanguage();

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // copyFrom keeps the dialog's current attributes, so only gravity and width change.
        windowParams.copyFrom(activity.sentenceDialog.getWindow().getAttributes());
        windowParams.gravity = Gravity.CENTER;
        // Uses 500 dp on extra-large screens and 370 dp elsewhere, converted to pixels by dpToPx;
        // the height is kept as copied.
        windowParams.width = VerbenActivity.dpToPx((activity.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 500.0f : 370.0f);
        activity.sentenceDialog.getWindow().setAttributes(windowParams);
    }
}
