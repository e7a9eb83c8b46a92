/*
 * Handles a tap on a search result. It looks up the tapped word in the verben_all table, builds an
 * ACard from the first matching row and stores it on the activity, then copies the card's
 * question, four prepositions and four example sentences into the activity's fields. A dialog is
 * built from those fields. Each preposition and sentence that is not the marker "no" becomes its
 * own text view, and a preposition and the sentence in the same slot share one color. The dialog
 * is then centered and given a fixed width in dp, scaled by the screen density.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welvador.ACard;
import com.welvador.R;
import com.welvador.VerbenSearchActivity;

/**
 * When a verb is selected from the search results, loads its card from the database
 * and displays a dialog with the word, its prepositions and its example sentences.
 * <p>
 * Parentheses are removed from each sentence and the word they enclosed is
 * highlighted in bold and color.
 */
public final class VerbenSearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose fields this listener both reads and overwrites: the search list, the database
     * helper, the current card, the conjugation fields and like_view all live there.
     */
    public final VerbenSearchActivity activity;

    public VerbenSearchItemClickListener(VerbenSearchActivity verbenSearchActivity) {
        activity = verbenSearchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter item is cast to String and serves only as the lookup key; it is overwritten
        // by the card's question further down.
        activity.conjugationA = (String) activity.searchList.getItemAtPosition(position);
        // When the item is null or empty, the lookup is skipped and whatever card is already in
        // currentCard is displayed.
        if (!TextUtils.isEmpty(activity.conjugationA)) {
            final WordDatabaseHelper database = activity.memoryDatabaseHelper;
            final String word = activity.conjugationA;
            // The word is bound as a query argument, so quotes in it need no escaping. moveToNext
            // moves to the first row, and only that row is read even if several rows share the
            // word.
            if ((database.cursor = database.db.rawQuery("SELECT * FROM verben_all WHERE word = ?", new String[]{word})).moveToNext()) {
                // Columns are read by position, 0 and 1 as ints and 2 to 15 as strings, and passed
                // to ACard in that same order, so the table's column order must match the
                // constructor's parameter order.
                database.id = database.cursor.getInt(0);
                database.column1 = database.cursor.getInt(1);
                database.column2 = database.cursor.getString(2);
                database.column3 = database.cursor.getString(3);
                database.column4 = database.cursor.getString(4);
                database.column5 = database.cursor.getString(5);
                database.column6 = database.cursor.getString(6);
                database.column7 = database.cursor.getString(7);
                database.column8 = database.cursor.getString(8);
                database.column9 = database.cursor.getString(9);
                database.column10 = database.cursor.getString(10);
                database.column11 = database.cursor.getString(11);
                database.column12 = database.cursor.getString(12);
                database.column13 = database.cursor.getString(13);
                database.column14 = database.cursor.getString(14);
                database.column15 = database.cursor.getString(15);
                database.card = new ACard(database.id, database.column1, database.column2, database.column3,
                        database.column4, database.column5, database.column6, database.column7, database.column8,
                        database.column9, database.column10, database.column11, database.column12, database.column13,
                        database.column14, database.column15);
            }
            // The cursor is closed whether or not a row was found. When no row matched,
            // database.card keeps its earlier value, and that value becomes the current card.
            database.cursor.close();
            activity.currentCard = database.card;
        }
        // From here on every value is read from currentCard, so the dialog shows the card's
        // question text rather than the raw list item.
        activity.conjugationA = activity.currentCard.question;
        activity.conjugationB = activity.currentCard.prepositionOne;
        activity.conjugationC = activity.currentCard.prepositionTwo;
        activity.conjugationD = activity.currentCard.prepositionThree;
        activity.conjugationE = activity.currentCard.prepositionFour;
        activity.wordToTranslate = activity.currentCard.hintOne;
        activity.conjugationF = activity.currentCard.hintTwo;
        activity.conjugationG = activity.currentCard.hintThree;
        activity.conjugationH = activity.currentCard.hintFour;
        // Each click builds a new dialog around a freshly inflated layout, so the rows added below
        // go into empty containers and do not pile up across clicks.
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        activity.like_view = activity.getLayoutInflater().inflate(R.layout.alertdialog_search_verben, null);
        builder.setView(activity.like_view);
        final Dialog dialog = builder.create();
        final Window window = dialog.getWindow();
        // Dims the activity behind the dialog to 75 percent.
        window.setDimAmount(0.75F);
        // Views are looked up through like_view, which already holds the inflated layout, so lookup
        // does not depend on show().
        dialog.show();
        final TextView txtMainWord = activity.like_view.findViewById(R.id.txtVerbenSearchMainWord);
        final TextView txtAddToMemList = activity.like_view.findViewById(R.id.txtVerbenToMemList);
        final ImageView imgAddedToMemList = activity.like_view.findViewById(R.id.imgAddedToMemList);
        final LinearLayout layoutAllPreps = activity.like_view.findViewById(R.id.layoutForAllPreps);
        final LinearLayout layoutAllSentences = activity.like_view.findViewById(R.id.layoutForAllSentence);
        txtMainWord.setText(activity.conjugationA);
        // Tapping the main word asks the activity to translate it.
        txtMainWord.setOnClickListener(new VerbenSearchWordClickListener(activity));

        // An answerText of "yes" means the card is already on the memory list: both the label and
        // the icon change. Otherwise only the label is set and the layout's own icon stays.
        if (activity.currentCard.answerText.equals("yes")) {
            txtAddToMemList.setText(R.string.txt_view_added);
            imgAddedToMemList.setImageResource(R.drawable.ic_mem_list_col);
        } else {
            txtAddToMemList.setText(R.string.txt_view_add);
        }

        // "no" marks an empty slot. The first preposition gets an error toast instead of a row
        // when it is missing, while the other three are simply skipped.
        if (!activity.conjugationB.equals("no")) {
            final TextView textView = new TextView(activity);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.rulesBrightBlueBG));
            // getDimension already returns pixels, so the size is applied in px units to avoid
            // scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            textView.setText(activity.conjugationB);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutAllPreps.addView(textView);
        } else {
            Toast.makeText(activity, "Error sp1: Contact developer", Toast.LENGTH_SHORT).show();
        }

        if (!activity.conjugationC.equals("no")) {
            final TextView textView = new TextView(activity);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.rules4Orange));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            // The leading ", " separates this preposition from the one shown before it.
            textView.setText(", "+activity.conjugationC);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutAllPreps.addView(textView);
        }

        if (!activity.conjugationD.equals("no")) {
            final TextView textView = new TextView(activity);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.themeGreen));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            textView.setText(", "+activity.conjugationD);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutAllPreps.addView(textView);
        }

        if (!activity.conjugationE.equals("no")) {
            final TextView textView = new TextView(activity);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.rules4Violet));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            textView.setText(", "+activity.conjugationE);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutAllPreps.addView(textView);
        }

        // The sentences follow the same pattern as the prepositions. The first shows a toast when
        // it is missing, the other three are optional, and each uses the color of the preposition
        // in its slot.
        if (!activity.wordToTranslate.equals("no")) {
            final TextView textView = new TextView(activity);
            // Every "(" and ")" is removed from the displayed text, while the index math below is
            // done on the raw sentence.
            final String theText = activity.wordToTranslate.replaceAll("\\(|\\)", "");
            textView.setTextIsSelectable(true);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            // The extracted text is trimmed both for the search and for the length, so spaces
            // around it do not shift the span.
            final String nameToCheck = activity.extractParentheses(activity.wordToTranslate);
            // The opening parenthesis is removed from the text, so the word starts there at the index
            // of "(" in the raw sentence, and both parentheses come off the length.
            int start = activity.wordToTranslate.indexOf(nameToCheck.trim());
            // Example: raw "Ich (warte) hier" with extracted "(warte)" gives start 4 and end 4 + 7
            // - 2 = 9, and characters 4 to 8 of "Ich warte hier" are "warte".
            int end = (start + (nameToCheck.trim().length())-2);
            // indexOf returns -1 when the text is not found. Clamping to 0 keeps
            // setSpan from throwing on a negative index.
            if (start<0){
                // With start at -1 the earlier end was len - 3, and adding 2 gives len - 1. For a
                // 7-character extract the span therefore covers indices 0 to 6.
                end += 2;
                start = 0;
            }
            final SpannableString spannable = new SpannableString(theText);
            // Both spans share one start and end, so color and bold cover the same characters.
            // EXCLUSIVE_EXCLUSIVE leaves out text inserted at either boundary.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.rulesBrightBlueBG)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A bottom margin of 10 raw pixels, not dp, spaces consecutive sentences.
            params.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(params);
            layoutAllSentences.addView(textView);
        } else {
            Toast.makeText(activity, "Error sp1: Contact developer", Toast.LENGTH_SHORT).show();
        }

        // Second sentence: the same steps as the first, highlighted in orange to match the second
        // preposition, and skipped without a toast when it is "no".
        if (!activity.conjugationF.equals("no")) {
            final TextView textView = new TextView(activity);
            final String theText = activity.conjugationF.replaceAll("\\(|\\)", "");
            textView.setTextIsSelectable(true);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            final String nameToCheck = activity.extractParentheses(activity.conjugationF);
            int start = activity.conjugationF.indexOf(nameToCheck.trim());
            int end = (start + (nameToCheck.trim().length())-2);
            if (start<0){
                end += 2;
                start = 0;
            }
            final SpannableString spannable = new SpannableString(theText);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.rules4Orange)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(params);
            layoutAllSentences.addView(textView);
        }

        // Third sentence, green like the third preposition.
        if (!activity.conjugationG.equals("no")) {
            final TextView textView = new TextView(activity);
            final String theText = activity.conjugationG.replaceAll("\\(|\\)", "");
            textView.setTextIsSelectable(true);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            final String nameToCheck = activity.extractParentheses(activity.conjugationG);
            int start = activity.conjugationG.indexOf(nameToCheck.trim());
            int end = (start + (nameToCheck.trim().length())-2);
            if (start<0){
                end += 2;
                start = 0;
            }
            final SpannableString spannable = new SpannableString(theText);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.themeGreen)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(params);
            layoutAllSentences.addView(textView);
        }

        // Fourth sentence, violet like the fourth preposition.
        if (!activity.conjugationH.equals("no")) {
            final TextView textView = new TextView(activity);
            final String theText = activity.conjugationH.replaceAll("\\(|\\)", "");
            textView.setTextIsSelectable(true);
            textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            final String nameToCheck = activity.extractParentheses(activity.conjugationH);
            int start = activity.conjugationH.indexOf(nameToCheck.trim());
            int end = (start + (nameToCheck.trim().length())-2);
            if (start<0){
                end += 2;
                start = 0;
            }
            final SpannableString spannable = new SpannableString(theText);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.rules4Violet)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(params);
            layoutAllSentences.addView(textView);
        }
        // The new LayoutParams first copies the window's current attributes, so only gravity and
        // width change when they are set back.
        final WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.copyFrom(dialog.getWindow().getAttributes());
        windowLayoutParams.gravity = Gravity.CENTER;
        // Masks the screen-size bucket out of screenLayout; only the extra-large bucket gets the
        // wider dialog.
        int significantScreen = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The width is given in dp and converted with the system density. At a density of 2.0, a
        // screen that is not extra-large gets 370 * 2 = 740 px, and an extra-large one gets 1100
        // px.
        windowLayoutParams.width = Math.round((significantScreen == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 550 : 370) * Resources.getSystem().getDisplayMetrics().density);
        dialog.getWindow().setAttributes(windowLayoutParams);
    }
}
