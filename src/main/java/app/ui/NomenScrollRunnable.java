/*
 * Runnable that, when run, smoothly scrolls the noun question list so the stored position sits at
 * its top edge with no offset, over 250 ms.
 */
package app.ui;

import com.welvador.NomenActivity;

public final class NomenScrollRunnable implements Runnable
{
    public final NomenActivity activity;
    public final int position;

    public NomenScrollRunnable(NomenActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run()
    {
        activity.questionListView.questionList.smoothScrollToPositionFromTop(position, 0, 250);
    }
}
