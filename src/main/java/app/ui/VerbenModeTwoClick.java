/*
 * Click handler that switches VerbenActivity to mode 2: it stores the mode first, then calls
 * startMode(false).
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeTwoClick implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenModeTwoClick(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.mode = 2;
        activity.startMode(false);
    }
}
