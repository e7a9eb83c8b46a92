/*
 * Smooth-scrolls the genus activity's question list so the given position sits at the top, with no
 * offset, over 250 ms.
 */
package app.ui;

import com.welvador.GenusActivity;

public final class GenusScrollRunnable implements Runnable {
    public final GenusActivity activity;
    public final int position;

    public GenusScrollRunnable(GenusActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.itemList.questionList.smoothScrollToPositionFromTop(position, 0, 250);
    }
}
