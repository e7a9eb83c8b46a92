/*
 * Links the animation lifecycle to a countdown task; the end and repeat callbacks are left empty.
 */
package app.ui;

import android.view.animation.Animation;

/**
 * Only starts a 10 ms CountdownTimerTask when the animation begins.
 */
public final class TimerStartAnimationListener implements Animation.AnimationListener
{
    @Override
    public final void onAnimationStart(Animation animation)
    {
        // Each start callback builds a new task, so a restarted animation starts another one.
        new CountdownTimerTask().start();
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
