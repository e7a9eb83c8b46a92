/*
 * When the attached animation starts, waits about 10 ms on a one-shot CountDownTimer and then
 * slides the stored view left by offset pixels over 300 ms; the end and repeat callbacks do
 * nothing.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class FrameSlideInAnimationListener implements Animation.AnimationListener
{
    public final View view;
    public final float offset;

    public FrameSlideInAnimationListener(FrameLayout view, float offset)
    {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        new CountDownTimer(10, 10)
        {
            @Override
            public final void onTick(long millisUntilFinished)
            {
            }

            @Override
            public final void onFinish()
            {
                // translationXBy is relative and the ViewPropertyAnimator starts by itself, so
                // each start shifts the view another offset further left.
                FrameSlideInAnimationListener.this.view.animate()
                        .translationXBy(-FrameSlideInAnimationListener.this.offset).setDuration(300);
            }
        }.start();
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }
}
