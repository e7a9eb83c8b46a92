/*
 * Click handler for the back control on the adjective rules screen. It routes the tap through
 * onBackPressed, the same path the system back key uses.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveBackClick implements View.OnClickListener
{
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveBackClick(RulesAdjectiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.onBackPressed();
    }
}
