/*
 * When the card's outgoing animation ends, marks the genus screen's animation as done and shows
 * the item at its selected position. It then slides the card layout back in from the screen's
 * right edge with a slight overshoot.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.welvador.GenusActivity;

public final class GenusAnimationListener implements Animation.AnimationListener
{
    public final GenusActivity activity;

    public GenusAnimationListener(GenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.activity.animationDone = true;
        this.activity.showItem(this.activity.selectedPosition);

        // Translate back so that we can see it
        Animation anim = new TranslateAnimation(this.activity.getScreenSize(this.activity.context).x, 0, 0, 0);
        // The card starts one full screen width to the right and reaches its layout position after
        // 200 ms, so leaving fillAfter off keeps no leftover offset.
        anim.setDuration(200);
        anim.setFillAfter(false);
        // Overshoot when new item slides in
        anim.setInterpolator(new OvershootInterpolator(1.0f));
        this.activity.cardLayout.startAnimation(anim);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
