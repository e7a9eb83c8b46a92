package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvador.R;

/**
 * Collection of reusable animation utility methods used throughout the app.
 * <p>
 * Provides fade, bounce, pulse, slide, wobble, and damped-oscillation animations.
 * All methods are static and operate on standard Android View/Animation APIs.
 */
public final class ViewAnimations {

    /**
     * Applies a pulsating scale animation to a TextView.
     *
     * @param textView The TextView to animate.
     */
    public static void pulse(TextView textView) {
        // A pivot at half the view's own width and height scales it around its center.
        final Animation myAnim = new ScaleAnimation(
                0.75f, 1f, 0.75f, 1f,      // scale from 75% to 100%
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the end state after the animation; with the damped interpolator the end scale is
        // close to 1.
        myAnim.setFillAfter(true);
        myAnim.setDuration(1500L);                  // 1.5 s

        // Damped cosine interpolation: overshoots and settles
        final DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.1, 30.0);
        myAnim.setInterpolator(interpolator);

        textView.startAnimation(myAnim);
    }

    /**
     * Applies a bounce animation (from bounce.xml) with damped cosine interpolation.
     *
     * @param textView The TextView to animate.
     */
    public static void bounce(TextView textView) {
        // The interpolator set below replaces whatever bounce.xml declares.
        final Animation myAnim = AnimationUtils.loadAnimation(textView.getContext(), R.anim.bounce);
        // Decay 0.2 keeps the swing visible twice as long as in pulse, and frequency 40 makes it
        // faster.
        final DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 40.0);
        myAnim.setInterpolator(interpolator);
        textView.startAnimation(myAnim);
    }

    /**
     * Fades a view from fully transparent to fully opaque using the animators API.
     *
     * @param view The View to fade in.
     */
    public static void fadeIn(View view) {
        // Visibility and alpha are reset first so the fade always starts from transparent, even if
        // the view was hidden or half faded.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // A view's animator keeps its listener between animations. Setting one here stops a
        // listener from an earlier animation, such as ViewResetListener, from firing again.
        view.animate().alpha(1f)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
    }

    /**
     * Drops an ImageView in from above its current position with an overshoot effect.
     *
     * @param imageView The ImageView to drop in.
     * @param duration  The animation duration in milliseconds.
     */
    public static void dropIn(ImageView imageView, long duration) {
        // getHeight is 0 before layout, in which case the view does not move. TranslateAnimation
        // moves only the drawing, not the view's bounds.
        final Animation animation = new TranslateAnimation(
                0f, 0f,
                -imageView.getHeight(), 0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        // Overshoot interpolator creates the "dropping and settling" feel
        animation.setInterpolator(new OvershootInterpolator(2f));
        imageView.startAnimation(animation);
    }

    /**
     * Gradually fades a TextView in with accelerating speed (starts slow, ends fast).
     *
     * @param textView The TextView to fade in.
     */
    public static void fadeInAccelerated(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setAlpha(0f);
        // Property animations start on the next frame without an explicit start(). The
        // interpolator stays on the view's animator for later animate() calls.
        textView.animate()
                .alpha(1f)
                .setDuration(700L)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new NoOpAnimatorListener());
    }

    /**
     * Shrinks and fades a ConstraintLayout away, then resets it to its original state.
     * <p>
     * After the animation ends: scaleX, scaleY = 1, alpha = 1.
     *
     * @param layout The ConstraintLayout to shrink and fade.
     */
    public static void shrinkAndFade(ConstraintLayout layout) {
        // Alpha ends at 0, but the reset listener restores alpha and scale to 1 immediately
        // afterwards.
        layout.animate()
                .scaleX(0.2f)
                .scaleY(0.2f)
                .alpha(0f)
                .setDuration(200L)
                .setListener(new ViewResetListener(layout));
    }

    /**
     * Wobbles a view horizontally with a damped sine interpolation.
     *
     * @param view The View to wobble.
     */
    public static void wobble(final View view) {
        // Clearing translationX first makes each wobble start from the layout position instead of
        // accumulating.
        view.setTranslationX(0f);
        // At input 1 the value is e^-2 times sin(7.5π), about -0.135. Against the -75 offset, the
        // view ends near 10 px right of its start.
        final TimeInterpolator customInterpolator = new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Damped sine wave: amplitude decays as input increases.
                return (float) (Math.exp(-input * 2.0f) * Math.sin(3.0f * input * 2.5 * Math.PI));
            }
        };
        // xBy(-75) moves the view horizontally; the interpolator makes it oscillate
        view.animate().xBy(-75f).setInterpolator(customInterpolator).setDuration(500L).start();
    }

    /**
     * Shows a FrameLayout, then slides a ConstraintLayout down from above into place.
     *
     * @param container      The sliding ConstraintLayout.
     * @param animDistanceY  How far above the view to start (in pixels).
     * @param frameLayout    The FrameLayout to show.
     */
    public static void slideDown(ConstraintLayout container, float animDistanceY, FrameLayout frameLayout) {
        // Show the FrameLayout
        frameLayout.setVisibility(View.VISIBLE);
        // Alpha is forced to 1 in case an earlier fade left it transparent.
        frameLayout.setAlpha(1f);

        // Animate the container from above into its final position
        final Animation animation = new TranslateAnimation(
                0f, 0f,    // no X movement
                -animDistanceY, 0f);    // Y: from -animDistanceY to 0
        animation.setDuration(300L);                  // 300 ms
        // A low tension of 0.75 gives only a slight overshoot past the final position.
        animation.setInterpolator(new OvershootInterpolator(0.75f));

        animation.setAnimationListener(new TimerStartAnimationListener());
        container.startAnimation(animation);
    }

    /**
     * Slides a FrameLayout in from the left.
     *
     * @param frameLayout   The FrameLayout to animate.
     * @param animDistanceX Distance in pixels to travel.
     */
    public static void slideInFromLeft(FrameLayout frameLayout, float animDistanceX) {
        // The start is animDistanceX to the left of the layout position; the view's bounds stay in
        // place throughout.
        final Animation animation = new TranslateAnimation(
                -animDistanceX, 0f,    // Start: off-screen to the left / End: normal position
                0f, 0f);               // No Y movement
        animation.setDuration(250L);                  // 250 ms
        animation.setInterpolator(new OvershootInterpolator(0.9f));
        animation.setAnimationListener(new FrameSlideOutAnimationListener(frameLayout, animDistanceX));
        frameLayout.startAnimation(animation);
    }

    /**
     * Slides a FrameLayout out to the left.
     *
     * @param frameLayout   The FrameLayout to slide away.
     * @param animDistanceX Distance in pixels to travel.
     */
    public static void slideOutToLeft(FrameLayout frameLayout, float animDistanceX) {
        final Animation animation = new TranslateAnimation(
                0f, -animDistanceX,    // Start: normal position / End: off-screen to the left
                0f, 0f);              // No Y movement
        animation.setDuration(300L);                 // 300 ms
        // Accelerating, so the slide starts slowly and leaves fastest.
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new FrameSlideInAnimationListener(frameLayout, animDistanceX));
        frameLayout.startAnimation(animation);
    }

}
