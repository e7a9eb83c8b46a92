/*
 * Back button on the TKML rules screen that takes the system back path by calling onBackPressed.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesTKMLActivity;

public final class RulesTKMLBackClickListener implements View.OnClickListener
{
    public final RulesTKMLActivity activity;

    public RulesTKMLBackClickListener(RulesTKMLActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.onBackPressed();
    }
}
