/*
 * Renders each card of a question list as one row. The row shows the question word, a right, wrong
 * or progress icon, an optional "no answer" label and a memory-list marker. getView inflates a new
 * row and stores its child views in the adapter's view fields. bindResult then writes into those
 * same fields, so it must only run right after getView has looked them up for the row being built.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvador.ACard;
import com.welvador.R;

import base.BaseActivity;

import java.util.ArrayList;

// ListView adapter for question list panel with wrong/right answer display
public final class CardQuestionListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<ACard> items;
    public LayoutInflater inflater;
    /**
     * Mode 8 sends getView through the showHint/showNote path and is the only mode in which
     * bindResult shows the no-answer label.
     */
    public int mode;
    /**
     * These four fields hold the views of the row getView built most recently and are overwritten
     * on each call.
     */
    public ImageView resultImage;
    public TextView wordText;
    public ImageView memoryImage;
    public TextView noAnswerText;

    public CardQuestionListAdapter(int mode, BaseActivity context, ArrayList<ACard> items) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One row per card in items.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so each view starts with the layout's default
        // visibility; the code below only ever switches views to VISIBLE.
        View view = inflater.inflate(R.layout.listview_questionlist_prep_row, null);
        resultImage = (ImageView) view.findViewById(R.id.wrongRightImg);
        noAnswerText = (TextView) view.findViewById(R.id.withoutAnswer);
        wordText = (TextView) view.findViewById(R.id.wordTxt);
        memoryImage = (ImageView) view.findViewById(R.id.imgMemoryList);

        // In mode 8, showHint adds the progress icon and showNote decides whether a result is
        // drawn. In other modes, a result is drawn whenever the card's result is not "no".
        if (mode == 8) {
            // showHint and showNote are checked independently. A card with both set gets the
            // progress icon first, and bindResult can then replace it with the right or wrong
            // icon.
            if (items.get(position).showHint) {
                resultImage.setVisibility(View.VISIBLE);
                resultImage.setImageResource(R.drawable.ic_progressb);
            }
            if (items.get(position).showNote) {
                bindResult(position);
            }
        } else if (!items.get(position).result.equals("no")) {
            bindResult(position);
        }
        // The question is set unconditionally, so every row shows it even when bindResult did not
        // run.
        wordText.setText(items.get(position).question);

        // The memory marker is shown only for the exact value "yes"; any other value leaves the
        // layout default.
        if (items.get(position).answerText.equals("yes")) {
            memoryImage.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Draws the result for one card into the current row's views. The checks run in order and a
     * later match overrides the icon set by an earlier one. With result "no" only the memory
     * marker check below runs.
     */
    public void bindResult(int position) {
        if (!items.get(position).result.equals("no")) {
            resultImage.setVisibility(View.VISIBLE);
            if (items.get(position).result.equals("right")) {
                resultImage.setImageResource(R.drawable.right);
                wordText.setText(items.get(position).question);
            }
            if (items.get(position).result.equals("wrong")) {
                resultImage.setImageResource(R.drawable.wrong);
                wordText.setText(items.get(position).question);
            }
            // shows "no answer" indicator
            if (items.get(position).mode == 0 && mode == 8) {
                resultImage.setImageResource(R.drawable.wrong);
                // This check runs after the right/wrong checks. For example, with adapter mode 8,
                // card mode 0 and result "right", the right icon is replaced by the wrong icon and
                // the bracketed no-answer string is shown.
                String label = "[" + context.getString(R.string.qestion_list_no_answer) + "]";
                noAnswerText.setVisibility(View.VISIBLE);
                noAnswerText.setText(label);
                wordText.setText(items.get(position).question);
            }
        }
        if (items.get(position).answerText.equals("yes")) {
            memoryImage.setVisibility(View.VISIBLE);
        }
    }
}
