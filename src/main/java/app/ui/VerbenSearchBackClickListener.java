/*
 * Back button for the verb search screen that calls finishWithResult rather than onBackPressed, as
 * the rules screens' back buttons do.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenSearchActivity;

public final class VerbenSearchBackClickListener implements View.OnClickListener
{
    public final VerbenSearchActivity activity;

    public VerbenSearchBackClickListener(VerbenSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.finishWithResult();
    }
}
