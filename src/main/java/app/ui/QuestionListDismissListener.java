package app.ui;

import android.view.View;

// Dismiss QuestionListPanel when tapping the outside dimming layout
public final class QuestionListDismissListener implements View.OnClickListener {
    public final QuestionListPanel panel;

    public QuestionListDismissListener(QuestionListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Has the same effect as the close button, and hide() also clears the panel's visible
        // flag.
        panel.hide();
    }
}
