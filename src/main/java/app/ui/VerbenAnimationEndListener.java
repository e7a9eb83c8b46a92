package app.ui;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.welvador.VerbenActivity;

/**
 * Runs after the current card has slid out, then slides the previous card in from the left.
 */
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
        final VerbenActivity activity = this.activity;
        final boolean b = true;
        // The index moves back by one before showCard, so the earlier card is drawn.
        --activity.currentIndex;
        activity.movedBack = b;
        activity.showCard(activity.currentIndex);
        // Starts one full screen width to the left and ends at 0. Example: a 1080 px wide screen
        // gives a start x of -1080.
        final TranslateAnimation animation2 = new TranslateAnimation((float)(-this.activity.getScreenSize(this.activity.context).x), 0.0f, 0.0f, 0.0f);
        final Animation animation3 = animation2;
        animation3.setDuration(200L);
        final Animation animation4 = animation3;
        animation4.setFillAfter(false);
        final Animation animation5 = animation4;
        // Overshoot tension 1.0 lets the card pass its resting place slightly before settling.
        animation5.setInterpolator(new OvershootInterpolator(1.0f));
        final Animation animation6 = animation5;
        this.activity.cardView.startAnimation(animation6);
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
