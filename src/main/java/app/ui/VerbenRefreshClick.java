/*
 * Click handler that passes a tap on the refresh control to VerbenActivity.refresh; the tapped
 * view is not used.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenRefreshClick implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenRefreshClick(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.refresh();
    }
}
