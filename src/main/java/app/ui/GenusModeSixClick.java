/*
 * Click handler that switches GenusActivity to mode 6: it stores the mode first, then calls
 * startMode(false).
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusModeSixClick implements View.OnClickListener
{
    public final GenusActivity activity;

    public GenusModeSixClick(GenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.mode = 6;
        activity.startMode(false);
    }
}
