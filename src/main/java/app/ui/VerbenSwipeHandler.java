/*
 * Swipe listener tied to the verb activity. Right swipes call swipeRight and down swipes call
 * swipeDown; the other directions keep the SwipeTouchListener behaviour.
 */
package app.ui;

import android.content.Context;

import com.welvador.VerbenActivity;

// Forwards swipe gestures to the verb activity
public final class VerbenSwipeHandler extends SwipeTouchListener {
    public final VerbenActivity activity;

    public VerbenSwipeHandler(VerbenActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSwipeRight() {
        activity.swipeRight();
    }

    @Override
    public void onSwipeDown() {
        activity.swipeDown();
    }
}
