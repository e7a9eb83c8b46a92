/*
 * Handles a tap on a search suggestion by looking the chosen word up in the gender_all table and
 * opening a dialog that shows the word with its article or articles. The lookup fills the fields
 * of the activity's GenusDatabase one at a time, then wraps them in a WordEntry stored as
 * selectedEntry, so that object is shared scratch state. The dialog also shows whether the word is
 * in the memory list. Its width is set by screen size class after it is shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvador.GenusSearchActivity;
import com.welvador.R;

public final class GenusSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final GenusSearchActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped row's text is both the lookup key and the word printed in the dialog.
        activity.selectedWord = (String) activity.suggestionList.getItemAtPosition(position);

        // An empty selection skips the lookup, so selectedEntry keeps the entry from an earlier
        // tap.
        if (!TextUtils.isEmpty(activity.selectedWord)) {
            // Look up the selected word; the previous entry stays when no row matches
            GenusDatabase database = activity.genusDatabase;
            // Only the first matching row is read. The index reads below take the columns in this
            // order: id, word, article, second article, memory-list flag, level.
            if ((database.cursor = database.db.rawQuery("SELECT * FROM gender_all WHERE word = ?", new String[]{activity.selectedWord})).moveToNext()) {
                database.id = database.cursor.getInt(0);
                database.word = database.cursor.getString(1);
                database.article = database.cursor.getString(2);
                database.secondArticle = database.cursor.getString(3);
                database.inMemoryList = database.cursor.getString(4);
                database.level = database.cursor.getInt(5);
                database.entry = new WordEntry(database.id, database.word, database.article, database.secondArticle, database.inMemoryList, database.level);
            }
            // Closed whether or not a row was found.
            database.cursor.close();
            activity.selectedEntry = database.entry;
        }

        activity.articleText = activity.selectedEntry.article;
        // A secondArticle of "no" adds nothing. Any other value is appended after a slash: article "der"
        // with secondArticle "das" gives "der/das".
        if (!activity.selectedEntry.secondArticle.equals("no")) activity.articleText += "/" + activity.selectedEntry.secondArticle;

        // Create the AlertDialog object
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyCustomSpringAnimationContact);
        builder.setCancelable(true);
        activity.dialogView = activity.getLayoutInflater().inflate(R.layout.alertdialog_search_genus, null);
        builder.setView(activity.dialogView);

        Dialog dialog = builder.create();
        dialog.getWindow().setDimAmount(0.75F);
        dialog.show();

        // These lookups search the view inflated above, which the dialog now hosts.
        TextView txtgenusSearchMainWord = (TextView) activity.dialogView.findViewById(R.id.txtgenusSearchMainWord);
        TextView txtGenusToMemList = (TextView) activity.dialogView.findViewById(R.id.txtGenusToMemList);
        ImageView imgAddedToMemList = (ImageView) activity.dialogView.findViewById(R.id.imgAddedToMemList);

        txtgenusSearchMainWord.setText(activity.articleText + " " + activity.selectedWord);
        txtgenusSearchMainWord.setOnClickListener(new GenusSearchClickListener(activity));

        // Only the exact string "yes" counts as listed. Any other value shows the add text and
        // leaves the icon as the layout sets it.
        if (activity.selectedEntry.inMemoryList.equals("yes")) {
            txtGenusToMemList.setText(R.string.txt_view_added);
            imgAddedToMemList.setImageResource(R.drawable.ic_mem_list_col);

        } else txtGenusToMemList.setText(R.string.txt_view_add);


        // A copy of the window's attributes keeps its other settings while gravity and width are
        // replaced, and it is applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.CENTER;
        // Extra-large screens get 550dp. All others get 370dp. At
        // density 2.0 that is 1100 px or 740 px.
        float widthDp = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 550.0F : 370.0F;
        // Density comes from the system display metrics, not from the activity's own resources.
        lp.width = Math.round(widthDp * Resources.getSystem().getDisplayMetrics().density);
        dialog.getWindow().setAttributes(lp);
    }

    public GenusSearchItemClickListener(GenusSearchActivity activity) {
        this.activity = activity;
    }
}
