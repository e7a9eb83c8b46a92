package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports only rightward and downward flings; leftward and upward flings are consumed without any
 * callback.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    // Konstruktor
    public SwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new SwipeGestureListener());
    }

    // Methode für onTouch-Ereignis
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs for every touch event, not only on release, so any click listener set on v fires on
        // each event.
        v.performClick();
        return gestureDetector.onTouchEvent(event);
    }

    // Innere Klasse für den Swipe-Gestenlistener
    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true claims the gesture at ACTION_DOWN; without it the detector never
            // reaches onFling.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Distances are in pixels and velocities in pixels per second; the dominant axis must
            // exceed 150 on both. Example: dx=200, dy=40, vx=300 is a right swipe; with |dx| equal
            // to |dy| neither branch runs.
            final float diffX = e2.getX() - e1.getX();
            final float diffY = e2.getY() - e1.getY();

            // Überprüfen, ob die horizontale Bewegung stärker ist als die vertikale
            if (Math.abs(diffX) > Math.abs(diffY)
                    && Math.abs(diffX) > 150
                    && Math.abs(velocityX) > 150) {
                // Bewegung nach rechts
                if (diffX > 0) {
                 SwipeTouchListener.this.onSwipeRight();
                }
                // Returned for leftward flings too, so they are consumed even though nothing is
                // called.
                return true;
            // Überprüfen, ob die vertikale Bewegung stärker ist als die horizontale
            } else if (Math.abs(diffY) > Math.abs(diffX)
                    && Math.abs(diffY) > 150
                    && Math.abs(velocityY) > 150) {
                // Bewegung nach unten
                if (diffY > 0) {
                   SwipeTouchListener.this.onSwipeDown();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Does nothing; a subclass overrides this and onSwipeDown.
     */
    public void onSwipeRight() {
    }

    public void onSwipeDown() {
    }
}
