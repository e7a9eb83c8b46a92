/*
 * Click handler that switches GenusActivity to mode 5: it stores the mode first, then calls
 * startMode(false).
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusModeFiveClick implements View.OnClickListener
{
    public final GenusActivity activity;

    public GenusModeFiveClick(GenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.mode = 5;
        activity.startMode(false);
    }
}
