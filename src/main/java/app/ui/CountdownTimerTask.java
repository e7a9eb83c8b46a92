/*
 * Ten-millisecond countdown with a ten-millisecond tick interval whose tick and finish callbacks
 * both do nothing.
 */
package app.ui;

import android.os.CountDownTimer;

public final class CountdownTimerTask extends CountDownTimer
{
    public CountdownTimerTask()
    {
        super(10, 10);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {

    }

    @Override
    public final void onFinish()
    {
    }
}
