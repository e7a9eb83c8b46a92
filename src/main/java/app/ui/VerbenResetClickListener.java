/*
 * Button handler that passes the tap straight to the verb screen's reset method.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenResetClickListener implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenResetClickListener(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.reset();
    }
}
