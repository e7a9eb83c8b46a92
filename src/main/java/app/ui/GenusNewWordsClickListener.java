/*
 * Button handler that reloads the genus screen through refresh, the same call a downward swipe
 * makes in GenusCallbacks.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusNewWordsClickListener implements View.OnClickListener
{
    public final GenusActivity activity;

    public GenusNewWordsClickListener(GenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.refresh();
    }
}
