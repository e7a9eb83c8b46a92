/*
 * When a card's exit animation ends, this steps VerbenActivity back one card and slides that card
 * in from the left. The start and repeat callbacks do nothing.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.welvador.VerbenActivity;

public final class VerbenAnimationEndListener implements Animation.AnimationListener
{
    public final VerbenActivity activity;

    public VerbenAnimationEndListener(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // The index drops by one and movedBack is set before showCard runs with the new index.
        --activity.currentIndex;
        activity.movedBack = true;
        activity.showCard(activity.currentIndex);
        // The card starts one screen width to the left and moves to 0 over 200 ms with a slight
        // overshoot. Because fillAfter is false, no transform remains once the animation ends.
        final TranslateAnimation slideIn = new TranslateAnimation(-this.activity.getScreenSize(this.activity.context).x, 0.0f, 0.0f, 0.0f);
        slideIn.setDuration(200L);
        slideIn.setFillAfter(false);
        slideIn.setInterpolator(new OvershootInterpolator(1.0f));
        this.activity.cardView.startAnimation(slideIn);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
