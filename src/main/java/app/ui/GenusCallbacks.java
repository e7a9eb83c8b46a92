/*
 * Swipe handler for the genus screen: a right swipe calls its handleSwipeRight and a downward
 * swipe its refresh, while other gestures keep SwipeTouchListener's behaviour.
 */
package app.ui;

import android.content.Context;

import com.welvador.GenusActivity;

public final class GenusCallbacks extends SwipeTouchListener
{
    public final GenusActivity activity;

    public GenusCallbacks(GenusActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSwipeRight()
    {
        this.activity.handleSwipeRight();
    }

    @Override
    public final void onSwipeDown()
    {
        this.activity.refresh();
    }
}
