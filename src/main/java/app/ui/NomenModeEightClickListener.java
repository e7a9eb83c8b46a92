/*
 * Sets the noun screen's mode to 8, then reloads its cards by calling reloadCards(false).
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenModeEightClickListener implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenModeEightClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.mode = 8;
        this.activity.reloadCards(false);
    }
}
