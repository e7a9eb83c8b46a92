package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

/**
 * Shared by several buttons. Action 0 closes the screen through the activity's reveal animator, and
 * every other value moves to the next card.
 */
public final class VerbenButtonListener implements View.OnClickListener {
    public final int action;

    public final VerbenActivity activity;

    public VerbenButtonListener(VerbenActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }


    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.actionHandler.animateClose();
                break;
            }
            default: {
                activity.nextCard(v);
                break;
            }
        }
    }
}
