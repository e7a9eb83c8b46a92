/*
 * Turns a list of WordEntry answers into question-list rows showing each word, a memory-list
 * marker and, where answered, the correct article with a right or wrong mark. getView inflates a
 * new row for every position, stores its child views in the adapter's fields and then fills them,
 * calling bindAnsweredRow for rows that count as answered. bindAnsweredRow works only on those
 * shared fields, so it must run right after getView has set them for the same position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvador.GenusActivity;
import com.welvador.R;

import java.util.ArrayList;

/*
 * Adapter fuer ListView im Fragenmodus
 */
public final class QuestionListAdapter extends BaseAdapter {

    /**
     * In mode 8 rows follow each entry's flagged and learned flags; in any other mode they follow
     * result.
     */
    public int mode;
    // Die TextViews einer Reihe
    public TextView articleView, wordView, articleAnswerView;
    // Die ImageViews einer Reihe
    public ImageView resultImage, memoryImage;
    /**
     * Used only to look up the no-answer string in bindAnsweredRow.
     */
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<WordEntry> items;

    /*
     * Konstruktor
     */
    public QuestionListAdapter(int mode, GenusActivity activity, ArrayList items) {
        this.context = activity;
        // The caller's list is kept as the same object, so rows show whatever it holds when the
        // ListView next asks for views.
        this.items = items;
        this.mode = mode;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        /*
         * Gib die Anzahl an Reihen zurueck
         */
        return items.size();
    }

    @Override
    public final Object getItem(int pos) {
        // Always null, and getItemId always 0; rows read their entries straight from items by
        // position instead.
        return null;
    }

    @Override
    public final long getItemId(int pos) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten by a fresh inflation, so recycled rows are never reused and
        // the view fields always belong to the row being built.
        convertView = inflater.inflate(R.layout.listview_questionlist_row, null);
        resultImage = convertView.findViewById(R.id.wrongRightImg);
        // TextView fuer falsche Antwort
        articleAnswerView = convertView.findViewById(R.id.articleAnswer);
        articleView = convertView.findViewById(R.id.articleTxt);
        wordView = convertView.findViewById(R.id.wordTxt);
        memoryImage = convertView.findViewById(R.id.imgMemoryList);

        if (mode == 8) {
            if (items.get(position).flagged) {
                resultImage.setVisibility(View.VISIBLE);
                // Setze ProgressBar
                resultImage.setImageResource(R.drawable.ic_progressb);
            }
            // A learned entry gets the full answered row; when it is also flagged, bindAnsweredRow
            // replaces the progress image with the right or wrong mark.
            if (items.get(position).learned) bindAnsweredRow(position);
        // Ueberpruefung der Wortliste-Reihen
        } else if (!items.get(position).result.equals("no")) bindAnsweredRow(position);
        // Zeige das Wort in der ListView Reihe an
        wordView.setText(items.get(position).word);

        // inMemoryList is a yes/no string; the marker is only ever switched on here, relying on
        // the freshly inflated row for its other state.
        if (items.get(position).inMemoryList.equals("yes")) memoryImage.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Shows the correct article and the result mark, and for anything but a right result also
     * shows the given answer in brackets.
     */
    public final void bindAnsweredRow(int position) {
        articleView.setVisibility(View.VISIBLE);
        resultImage.setVisibility(View.VISIBLE);
        String preFix;
        // Setze "/" nur, wenn es einen zweiten Artikel gibt
        if (!items.get(position).secondArticle.equals("no")) {
            // Example: article der with secondArticle das gives der/das; a secondArticle of no
            // gives just der.
            preFix = items.get(position).article + "/" + items.get(position).secondArticle;
        } else preFix = items.get(position).article;
        articleView.setText(preFix);
        // Only a result of right counts as correct; any other value, including no on a learned row
        // in mode 8, shows the wrong mark and the given answer.
        if (items.get(position).result.equals("right")) resultImage.setImageResource(R.drawable.right);
        else {
            resultImage.setImageResource(R.drawable.wrong);
            articleAnswerView.setVisibility(View.VISIBLE);
            String sufFix;
            if (items.get(position).givenArticle.equals("no")) {
                // givenArticle no means nothing was answered, so the brackets hold the localized
                // no-answer text; a givenArticle of die shows [die].
                sufFix = "[" + context.getString(R.string.qestion_list_no_answer) + "]";
            } else sufFix = "[" + items.get(position).givenArticle + "]";
            articleAnswerView.setText(sufFix);
        }
    }
}
