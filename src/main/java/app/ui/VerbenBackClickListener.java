/*
 * Click listener that calls goBack on the VerbenActivity it was given; onClick is final and
 * ignores the clicked view.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenBackClickListener implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenBackClickListener(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.goBack();
    }
}
