/*
 * Click handler that switches VerbenActivity to mode 1: it stores the mode first, then calls
 * startMode(false).
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeOneClick implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenModeOneClick(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.mode = 1;
        activity.startMode(false);
    }
}
