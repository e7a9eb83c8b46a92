package app.ui;

import android.view.View;

import com.welvador.VerbenSearchActivity;

/**
 * Click listener for the word in the detail dialog of the search activity.
 */
public final class VerbenSearchWordClickListener implements View.OnClickListener {
    public final VerbenSearchActivity activity;

    public VerbenSearchWordClickListener(VerbenSearchActivity verbenSearchActivity) {
        activity = verbenSearchActivity;
    }

    @Override
    public void onClick(View view) {
        // Tapping the main word in the detail dialog calls translateWord; the clicked view is not
        // used.
        activity.translateWord();
    }
}
