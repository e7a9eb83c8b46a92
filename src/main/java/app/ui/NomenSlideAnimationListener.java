/*
 * Runs when an earlier card animation ends. It steps NomenActivity back one card, shows that card
 * and slides the card view in from the left.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.welvador.NomenActivity;

public final class NomenSlideAnimationListener implements Animation.AnimationListener {
    public final NomenActivity activity;

    public NomenSlideAnimationListener(final NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.currentIndex--;

        int index = activity.currentIndex;
        activity.cardChanged = true;
        activity.showCard(index);

        // Starts one screen width to the left and moves to 0, for example from -1080 on a 1080 px
        // wide screen. Overshoot tension 1 lets the card pass 0 slightly before it settles.
        Animation slideIn = new TranslateAnimation(-activity.getScreenSize(activity.context).x, 0, 0, 0);
        slideIn.setDuration(200);
        slideIn.setFillAfter(false);
        slideIn.setInterpolator(new OvershootInterpolator(1));
        activity.cardView.startAnimation(slideIn);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
