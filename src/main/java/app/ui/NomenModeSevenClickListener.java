/*
 * Sets the noun screen's mode to 7 and then reloads its cards through reloadCards(false).
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenModeSevenClickListener implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenModeSevenClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.mode = 7;
        this.activity.reloadCards(false);
    }
}
