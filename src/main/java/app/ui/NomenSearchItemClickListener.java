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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.welvador.ACard;
import com.welvador.NomenSearchActivity;
import com.welvador.R;

/**
 * Click handler for the noun search results: loads the tapped word's row into an ACard and shows
 * it in a dialog, with its prepositions and example sentences.
 */
public final class NomenSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final NomenSearchActivity activity;

    public NomenSearchItemClickListener(NomenSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the activity's word, preposition and example fields from the card, then builds and
     * shows the dialog. Each call inflates a new dialog layout, so views are never added twice to
     * the same layout.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Getting the selected text
        activity.word = (String) activity.resultList.getItemAtPosition(position);

        // An empty item skips the lookup, and the dialog below is built from whatever currentCard
        // already holds.
        if (!TextUtils.isEmpty(activity.word)) {
            // Selecting the entire row and getting all the data in a ACard object
            CardDatabase manager = activity.memoryListManager;
            // The word is bound as a query argument. Only the first matching row is read.
            manager.cursor = manager.db.rawQuery("SELECT * FROM nomen_all WHERE word = ?", new String[]{activity.word});
            if (manager.cursor.moveToNext()) {
                // Indexes follow the column order of nomen_all (0 = id, 1 = int column, 2–15 =
                // strings). Reordering the table's columns shifts every field of the card.
                manager.id = manager.cursor.getInt(0);
                manager.columnOne = manager.cursor.getInt(1);
                manager.columnTwo = manager.cursor.getString(2);
                manager.columnThree = manager.cursor.getString(3);
                manager.columnFour = manager.cursor.getString(4);
                manager.columnFive = manager.cursor.getString(5);
                manager.columnSix = manager.cursor.getString(6);
                manager.columnSeven = manager.cursor.getString(7);
                manager.columnEight = manager.cursor.getString(8);
                manager.columnNine = manager.cursor.getString(9);
                manager.columnTen = manager.cursor.getString(10);
                manager.columnEleven = manager.cursor.getString(11);
                manager.columnTwelve = manager.cursor.getString(12);
                manager.columnThirteen = manager.cursor.getString(13);
                manager.columnFourteen = manager.cursor.getString(14);
                manager.columnFifteen = manager.cursor.getString(15);
                manager.card = new ACard(manager.id, manager.columnOne, manager.columnTwo, manager.columnThree,
                        manager.columnFour, manager.columnFive, manager.columnSix, manager.columnSeven,
                        manager.columnEight, manager.columnNine, manager.columnTen, manager.columnEleven,
                        manager.columnTwelve, manager.columnThirteen, manager.columnFourteen, manager.columnFifteen);
            }
            manager.cursor.close();
            // If no row matched, manager.card still holds the card from an earlier lookup.
            activity.currentCard = manager.card;
        }
        // Disecting the ACard object
        activity.word = activity.currentCard.question;
        // The string "no" marks an empty slot in these fields. The blocks below test for it before
        // adding any view.
        activity.prepositionOne = activity.currentCard.prepositionOne;
        activity.prepositionTwo = activity.currentCard.prepositionTwo;
        activity.prepositionThree = activity.currentCard.prepositionThree;
        activity.exampleOne = activity.currentCard.hintOne;
        activity.exampleTwo = activity.currentCard.hintTwo;
        activity.exampleThree = activity.currentCard.hintThree;
        activity.exampleFour = activity.currentCard.hintFour;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        // Inflated with no parent. The dialog's content view supplies the layout params.
        activity.itemView = activity.getLayoutInflater().inflate(R.layout.alertdialog_search_nomen, null);
        builder.setView(activity.itemView);

        Dialog d = builder.create();

        // Dimming the background
        d.getWindow().setDimAmount(0.75f);
        // The dialog is shown before the views are filled. Its width is set on the window only at
        // the end of this method.
        d.show();

        TextView txtMainWord = activity.itemView.findViewById(R.id.txtNomenSearchMainWord);
        TextView txtAddList = activity.itemView.findViewById(R.id.txtNomenToMemList);
        ImageView imgAddedList = activity.itemView.findViewById(R.id.imgAddedToMemList);

        LinearLayout allPreps = activity.itemView.findViewById(R.id.layoutForAllPreps);
        LinearLayout sentenceOne = activity.itemView.findViewById(R.id.layoutForAllSentence);

        txtMainWord.setText(activity.word);
        txtMainWord.setOnClickListener(new NomenSearchTranslateClickListener(activity));

        // answerText "yes" means the word is already in the memory list.
        if (activity.currentCard.answerText.equals("yes")) {
            txtAddList.setText(R.string.txt_view_added);
            imgAddedList.setImageResource(R.drawable.ic_mem_list_col);
        }
        else
            txtAddList.setText(R.string.txt_view_add);

        // For all the prepositions
        if (!activity.prepositionOne.equals("no")) {
            // Only when the first preposition exists. If it is "no", a toast is shown instead and
            // nothing is added.
            TextView tvPrep = new TextView(activity);
            tvPrep.setTypeface(tvPrep.getTypeface(),Typeface.BOLD);
            tvPrep.setTextColor(ContextCompat.getColor(activity.activity, R.color.rulesBrightBlueBG)); // Main color
            // getDimension already returns pixels, so the size is set in px. Any other unit would
            // scale it a second time.
            tvPrep.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            tvPrep.setText(activity.prepositionOne);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvPrep.setLayoutParams(mainLayoutParams);
            allPreps.addView(tvPrep);
        }
        else {
            Toast.makeText(activity, "Error sp1: Contact developer", Toast.LENGTH_SHORT).show();
        }

        // Second preposition
        if (!activity.prepositionTwo.equals("no")) {
            TextView tvPrep = new TextView(activity);
            tvPrep.setTypeface(tvPrep.getTypeface(),Typeface.BOLD);
            tvPrep.setTextColor(ContextCompat.getColor(activity.activity, R.color.rules4Orange)); // Second color
            tvPrep.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            // The comma prefix makes the second and third prepositions read as a list after the
            // first one.
            tvPrep.setText(", " + activity.prepositionTwo);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvPrep.setLayoutParams(mainLayoutParams);
            allPreps.addView(tvPrep);
        }
        // Third preposition
        if (!activity.prepositionThree.equals("no")) {
            TextView tvPrep = new TextView(activity);
            tvPrep.setTypeface(tvPrep.getTypeface(),Typeface.BOLD);
            tvPrep.setTextColor(ContextCompat.getColor(activity.activity, R.color.themeGreen)); // Third color
            tvPrep.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_prep_text_size_search));
            tvPrep.setText(", " + activity.prepositionThree);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvPrep.setLayoutParams(mainLayoutParams);
            allPreps.addView(tvPrep);
        }

        //  AMOUNT OF SENTENCES
        if (!activity.exampleOne.equals("no")) {
            // The sentence is shown without parentheses, so highlight offsets found in the raw
            // string are shifted to fit the stripped text.
            TextView tvExample = new TextView(activity);
            SpannableString ss = new SpannableString(activity.exampleOne.replaceAll("\\(|\\)", ""));
            tvExample.setTextIsSelectable(true);
            tvExample.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            tvExample.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            // The logic to set the highlight on certain words
            String textToHighlight = activity.extractParenthetical(activity.exampleOne);
            // The highlight keeps its parentheses, so it is found in the raw sentence as it stands.
            int indexOfText = activity.exampleOne.indexOf(textToHighlight.trim());
            // The opening parenthesis is gone from ss, so the word starts at the raw index, and the
            // two parentheses come off its length: "(an)" at raw index 5 gives ss[5..7).
            int lengthOfText = textToHighlight.trim().length();
            int lengthAndIndex = (lengthOfText + indexOfText);
            lengthAndIndex = (lengthAndIndex - 2);
            // Start is clamped to 0 and the end raised by 2: no match (-1) of length 4 gives 0..3.
            if (indexOfText < 0) {
                indexOfText = 0;
                lengthAndIndex = (lengthAndIndex + 1);
                lengthAndIndex = (lengthAndIndex + 1);
            }
            // Setting up the color and text type
            ForegroundColorSpan blueStick = new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.rulesBrightBlueBG)); // main color for the verb
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            // setSpan needs 0 <= start <= end <= ss.length(), otherwise it throws.
            ss.setSpan(blueStick, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the color for the verb in the sentence
            ss.setSpan(boldSpan, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the type for the verb in the sentence
            tvExample.setText(ss);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels: 10 px of space under each sentence.
            mainLayoutParams.setMargins(0,0,0,10);
            tvExample.setLayoutParams(mainLayoutParams);
            sentenceOne.addView(tvExample);
        }
        else {
            Toast.makeText(activity, "Error sp1: Contact developer", Toast.LENGTH_SHORT).show();
        }
        // TWO
        if (!activity.exampleTwo.equals("no")) {
            // Same steps as the first sentence, with no toast when empty. Highlight colors follow
            // the preposition colors: blue, orange, green, then orange for the fourth.
            TextView tvExample = new TextView(activity);
            SpannableString ss = new SpannableString(activity.exampleTwo.replaceAll("\\(|\\)", ""));
            tvExample.setTextIsSelectable(true);
            tvExample.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            tvExample.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            // The logic to set the highlight on certain words
            String textToHighlight = activity.extractParenthetical(activity.exampleTwo);
            int indexOfText = activity.exampleTwo.indexOf(textToHighlight.trim());
            int lengthOfText = textToHighlight.trim().length();
            int lengthAndIndex = (lengthOfText + indexOfText);
            lengthAndIndex = (lengthAndIndex - 2);
            if (indexOfText < 0) {
                indexOfText = 0;
                lengthAndIndex = (lengthAndIndex + 1);
                lengthAndIndex = (lengthAndIndex + 1);
            }
            // Setting up the color and text type
            ForegroundColorSpan blueStick = new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.rules4Orange)); // main color for the verb
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            ss.setSpan(blueStick, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the color for the verb in the sentence
            ss.setSpan(boldSpan, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the type for the verb in the sentence
            tvExample.setText(ss);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mainLayoutParams.setMargins(0,0,0,10);
            tvExample.setLayoutParams(mainLayoutParams);
            sentenceOne.addView(tvExample);
        }
        // THREE
        if (!activity.exampleThree.equals("no")) {
            TextView tvExample = new TextView(activity);
            SpannableString ss = new SpannableString(activity.exampleThree.replaceAll("\\(|\\)", ""));
            tvExample.setTextIsSelectable(true);
            tvExample.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            tvExample.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            // The logic to set the highlight on certain words
            String textToHighlight = activity.extractParenthetical(activity.exampleThree);
            int indexOfText = activity.exampleThree.indexOf(textToHighlight.trim());
            int lengthOfText = textToHighlight.trim().length();
            int lengthAndIndex = (lengthOfText + indexOfText);
            lengthAndIndex = (lengthAndIndex - 2);
            if (indexOfText < 0) {
                indexOfText = 0;
                lengthAndIndex = (lengthAndIndex + 1);
                lengthAndIndex = (lengthAndIndex + 1);
            }
            // Setting up the color and text type
            ForegroundColorSpan blueStick = new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.themeGreen)); // main color for the verb
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            ss.setSpan(blueStick, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the color for the verb in the sentence
            ss.setSpan(boldSpan, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the type for the verb in the sentence
            tvExample.setText(ss);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mainLayoutParams.setMargins(0,0,0,10);
            tvExample.setLayoutParams(mainLayoutParams);
            sentenceOne.addView(tvExample);
        }
        // FOUR
        if (!activity.exampleFour.equals("no")) {
            TextView tvExample = new TextView(activity);
            SpannableString ss = new SpannableString(activity.exampleFour.replaceAll("\\(|\\)", ""));
            tvExample.setTextIsSelectable(true);
            tvExample.setTextColor(ContextCompat.getColor(activity.activity, R.color.black));
            tvExample.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ad_text_size));
            // The logic to set the highlight on certain words
            String textToHighlight = activity.extractParenthetical(activity.exampleFour);
            int indexOfText = activity.exampleFour.indexOf(textToHighlight.trim());
            int lengthOfText = textToHighlight.trim().length();
            int lengthAndIndex = (lengthOfText + indexOfText);
            lengthAndIndex = (lengthAndIndex - 2);
            if (indexOfText < 0) {
                indexOfText = 0;
                lengthAndIndex = (lengthAndIndex + 1);
                lengthAndIndex = (lengthAndIndex + 1);
            }
            // Setting up the color and text type
            ForegroundColorSpan blueStick = new ForegroundColorSpan(ContextCompat.getColor(activity.activity, R.color.rules4Orange)); // main color for the verb
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            ss.setSpan(blueStick, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the color for the verb in the sentence
            ss.setSpan(boldSpan, indexOfText, lengthAndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // Sets the type for the verb in the sentence
            tvExample.setText(ss);
            // Adding params to the LinearLayout
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mainLayoutParams.setMargins(0,0,0,10);
            tvExample.setLayoutParams(mainLayoutParams);
            sentenceOne.addView(tvExample);
        }

        //----End of Layout Params for LinearLayouts and TextViews----//

        // Setting dialog width and centering it (empty spot of the dialogbox)
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = d.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.gravity = Gravity.CENTER;

        // Only the screen size bucket is kept from screenLayout. XLARGE screens get a 550 dp
        // dialog, all others 370 dp.
        int width = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float width_dp = width == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 550 : 370;
        // Converts dp to px with the system display density: 370 dp at density 2.0 gives 740 px.
        width_dp *= density;
        lp.width = Math.round(width_dp);
        // Replaces the window attributes with the copied ones plus the new gravity and width.
        d.getWindow().setAttributes(lp);
    }
}
