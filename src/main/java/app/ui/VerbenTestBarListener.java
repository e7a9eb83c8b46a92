package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

/**
 * Buttons of the bar above the verb card. Action 0 opens the question list, every other value asks
 * whether to reveal the test.
 */
public final class VerbenTestBarListener implements View.OnClickListener {
    public final VerbenActivity activity;
    public final int action;

    public VerbenTestBarListener(VerbenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.openQuestionList();
        } else {
            activity.askReveal();
        }
    }
}
