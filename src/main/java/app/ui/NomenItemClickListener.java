/*
 * Jumps to the card picked in the question list. The tapped row's position becomes the current
 * index, that card is shown, and the list is marked not visible and hidden.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.welvador.NomenActivity;

public final class NomenItemClickListener implements AdapterView.OnItemClickListener
{
    public final NomenActivity activity;

    public NomenItemClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, final View view, final int position, final long id)
    {
        // The list position is used directly as the card index.
        activity.currentIndex = position;
        activity.showCard(activity.currentIndex);
        QuestionListView questionListView = activity.questionListView;
        questionListView.visible = false;
        questionListView.hide();
    }
}
