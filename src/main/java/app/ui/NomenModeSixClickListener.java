/*
 * Sets the noun screen's mode to 6 and reloads the cards with a reloadCards(false) call.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenModeSixClickListener implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenModeSixClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.mode = 6;
        this.activity.reloadCards(false);
    }
}
