/*
 * Back button on the genus rules screen that takes the same path as the system back key by calling
 * onBackPressed.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusBackClickListener implements View.OnClickListener
{
    public final RulesGenusActivity activity;

    public RulesGenusBackClickListener(RulesGenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.onBackPressed();
    }
}
