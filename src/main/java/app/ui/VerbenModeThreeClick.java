/*
 * Click handler that switches VerbenActivity to mode 3: it stores the mode first, then calls
 * startMode(false).
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeThreeClick implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenModeThreeClick(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.mode = 3;
        activity.startMode(false);
    }
}
