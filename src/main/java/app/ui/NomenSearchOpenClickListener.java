/*
 * Closes the noun screen's menu and opens the noun search screen through the activity's
 * searchLauncher, so its result comes back to the noun screen. The root layout's centre is passed
 * as the reveal point, and the default transition is turned off.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.welvador.NomenActivity;
import com.welvador.NomenSearchActivity;

public final class NomenSearchOpenClickListener implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenSearchOpenClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.closeMenu();
        Intent intent = new Intent(this.activity, NomenSearchActivity.class);

        final int cx = this.activity.rootLayout.getWidth() / 2;
        final int cy = this.activity.rootLayout.getHeight() / 2;
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);

        this.activity.searchLauncher.launch(intent);
        this.activity.overridePendingTransition(0, 0);
    }
}
