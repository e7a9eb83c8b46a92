/*
 * Click handler that hides the QuestionListView it was built with, whichever view was tapped.
 */
package app.ui;

import android.view.View;

// Closes the question list view
public final class QuestionListCloseClickListener implements View.OnClickListener {
    public final QuestionListView panel;

    public QuestionListCloseClickListener(QuestionListView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.hide();
    }
}
