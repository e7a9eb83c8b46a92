/*
 * Sets the noun screen's mode to 5 and reloads its cards by calling reloadCards(false).
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenModeAllClickListener implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenModeAllClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.mode = 5;
        this.activity.reloadCards(false);
    }
}
