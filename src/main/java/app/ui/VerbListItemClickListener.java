package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.welvador.VerbenActivity;

// Tap a word in the verb list to select it and close the list
public final class VerbListItemClickListener implements AdapterView.OnItemClickListener {
    public final VerbenActivity activity;

    public VerbListItemClickListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the index before showCard runs, and visible is cleared here before hide() is
        // called.
        activity.currentIndex = position;
        activity.showCard(position);
        activity.questionListView.visible = false;
        activity.questionListView.hide();
    }
}
