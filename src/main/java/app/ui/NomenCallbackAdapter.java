/*
 * Maps swipes on the noun screen to card navigation. A right swipe shows the previous card and a
 * downward swipe shows the next one; both pass the activity's card view.
 */
package app.ui;

import android.content.Context;

import com.welvador.NomenActivity;

public final class NomenCallbackAdapter extends SwipeTouchListener
{
    public final NomenActivity activity;

    public NomenCallbackAdapter(final NomenActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSwipeRight()
    {
        activity.prevCard(activity.cardView);
    }

    @Override
    public final void onSwipeDown()
    {
        activity.nextCard(activity.cardView);
    }
}
