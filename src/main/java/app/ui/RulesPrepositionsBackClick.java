/*
 * Click handler for the back control on the prepositions rules screen. It routes the tap through
 * onBackPressed, the same path the system back key uses.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsBackClick implements View.OnClickListener
{
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsBackClick(RulesPrepositionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.onBackPressed();
    }
}
