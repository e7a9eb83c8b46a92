/*
 * Click handler that sends a tap on the rules screen's back control to onBackPressed, the same
 * path the system back key uses.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesActivity;

public final class RulesBackClick implements View.OnClickListener
{
    public final RulesActivity activity;

    public RulesBackClick(RulesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.onBackPressed();
    }
}
