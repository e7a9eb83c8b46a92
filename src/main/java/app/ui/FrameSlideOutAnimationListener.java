/*
 * When the attached animation starts, waits about 10 ms on a one-shot CountDownTimer and then
 * moves the stored view right by offset pixels; the end and repeat callbacks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class FrameSlideOutAnimationListener implements Animation.AnimationListener
{
    public final View view;
    public final float offset;

    public FrameSlideOutAnimationListener(FrameLayout view, float offset)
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
                // A zero duration makes this an immediate jump, and because the move is relative
                // it undoes one slide-in that used the same offset.
                FrameSlideOutAnimationListener.this.view.animate().translationXBy(FrameSlideOutAnimationListener.this.offset).setDuration(0);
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
