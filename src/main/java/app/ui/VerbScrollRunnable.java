/*
 * Runnable that smoothly scrolls the verb question list over 250 ms, so the stored position ends
 * up at the top edge with offset 0. The position is fixed when the runnable is built.
 */
package app.ui;

import com.welvador.VerbenActivity;

// Scroll question list to a given position
public final class VerbScrollRunnable implements Runnable {
    public final VerbenActivity activity;
    public final int position;

    public VerbScrollRunnable(VerbenActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.questionListView.questionList.smoothScrollToPositionFromTop(position, 0, 250);
    }
}
