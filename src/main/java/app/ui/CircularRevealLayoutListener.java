/*
 * Starts the opening circular reveal once the holder's view has been laid out and has a real size.
 * It reads the view and the centre from the shared CircularRevealAnimator. The circle grows from 0
 * to 1.1 times the view's larger side in 300 ms, speeding up as it goes, and then this listener
 * unregisters itself.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

public final class CircularRevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final CircularRevealAnimator holder;

    public CircularRevealLayoutListener(final CircularRevealAnimator holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout()
    {
        final int revealX = this.holder.revealX;
        final int revealY = this.holder.revealY;
        final View view = this.holder.view;
        final int n = Math.max(this.holder.view.getWidth(), this.holder.view.getHeight());
        // Slightly larger than the view so the circle covers the corners
        final float finalRadius = (float)(n * 1.1);
        final Animator animator = ViewAnimationUtils.createCircularReveal(view, revealX, revealY, 0.0f, finalRadius);
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateInterpolator());
        // The view stays hidden until the animation is about to start.
        this.holder.view.setVisibility(View.VISIBLE);
        animator.start();
        // Removing the listener stops later layout passes from starting the reveal again.
        this.holder.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
