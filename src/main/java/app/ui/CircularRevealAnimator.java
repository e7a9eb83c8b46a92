/*
 * Runs a circular reveal on a view when its activity opens, and the reverse shrink when it closes.
 * The constructor reads the reveal centre from two intent extras. Without both extras the view is
 * shown at once and no animation is set up. With both, it hides the view and registers a
 * CircularRevealLayoutListener, which reads view, revealX and revealY back from this object after
 * layout and starts the opening circle. animateClose uses the same centre, then finishes the
 * activity.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class CircularRevealAnimator
{
    public final View view;
    public final Activity activity;
    /**
     * The reveal centre in the view's own pixel coordinates. It stays 0 when the extras are
     * missing.
     */
    public int revealX;
    public int revealY;

    public CircularRevealAnimator(final ViewGroup view, final Intent intent, final Activity activity)
    {
        this.view = view;
        this.activity = activity;
        if (!intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") || !intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y"))
        {
            view.setVisibility(View.VISIBLE);
        }
        else
        {
            // The view keeps its layout size but stays hidden until the reveal
            // starts.
            view.setVisibility(View.INVISIBLE);
            this.revealX = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0);
            this.revealY = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0);
            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // If the observer is no longer alive, no listener is added and the view stays
            // invisible.
            if (viewTreeObserver.isAlive())
            {
                viewTreeObserver.addOnGlobalLayoutListener(new CircularRevealLayoutListener(this));
            }
        }
    }

    public final void animateClose()
    {
        final int revealX = this.revealX;
        final int revealY = this.revealY;
        final View view = this.view;
        // Example: a 1080x1920 view gives n = 1920 and a starting radius of 2112 px, which shrinks
        // to 0 over 300 ms.
        final int n = Math.max(this.view.getWidth(), this.view.getHeight());
        // Slightly larger than the view so the circle covers the corners
        final float finalRadius = (float)(n * 1.1);
        final Animator animator = ViewAnimationUtils.createCircularReveal(view, revealX, revealY, finalRadius, 0.0f);
        animator.setDuration(300L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                 view.setVisibility(View.INVISIBLE);
                 activity.finish();
                 // Passing 0, 0 turns off the window exit animation, so only the shrinking circle
                 // is seen.
                 activity.overridePendingTransition(0, 0);
            }
        });
        animator.start();
    }
}
