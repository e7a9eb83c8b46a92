/*
 * When the genus card's slide-out animation ends, steps the activity back to the previous item,
 * shows it, and slides the card in from the left edge. Only the end callback does any work.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.welvador.GenusActivity;

// Slide-out-left animation end: moves to previous slide and slides it in from the left
public final class SlideOutAnimationListener implements Animation.AnimationListener {
    public final GenusActivity activity;

    public SlideOutAnimationListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Decremented before showItem, so the item displayed is the previous one; animationDone is
        // set before the new slide-in starts.
        activity.selectedPosition--;
        activity.animationDone = true;
        activity.showItem(activity.selectedPosition);

        // Starts one full screen width to the left (for example -1080 px on a 1080-px-wide screen)
        // and moves to 0 in 200 ms. The overshoot lets it pass 0 slightly before settling, and
        // fillAfter false leaves no transform once it ends.
        TranslateAnimation slideIn = new TranslateAnimation(-(float) activity.getScreenSize(activity.context).x, 0.0f, 0.0f, 0.0f);
        slideIn.setDuration(200L);
        slideIn.setFillAfter(false);
        slideIn.setInterpolator(new OvershootInterpolator(1.0f));
        activity.cardLayout.startAnimation(slideIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
