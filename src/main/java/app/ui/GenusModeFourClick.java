/*
 * Click handler that switches GenusActivity to mode 4: it stores the mode first, then calls
 * startMode(false).
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusModeFourClick implements View.OnClickListener
{
    public final GenusActivity activity;

    public GenusModeFourClick(GenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.mode = 4;
        activity.startMode(false);
    }
}
