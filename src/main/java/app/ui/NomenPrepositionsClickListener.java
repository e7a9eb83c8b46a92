/*
 * Closes the noun screen's menu and opens the prepositions rules screen. It passes the centre of
 * the root layout as the reveal point and turns off the default window transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.welvador.NomenActivity;
import com.welvador.RulesPrepositionsActivity;

public final class NomenPrepositionsClickListener implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenPrepositionsClickListener(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.closeMenu();
        Intent intent = new Intent(this.activity.context, RulesPrepositionsActivity.class);

        // Integer halves of the root size: 1080 by 1919 pixels gives 540 and 959.
        final int cx = this.activity.rootLayout.getWidth() / 2;
        final int cy = this.activity.rootLayout.getHeight() / 2;
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);

        this.activity.context.startActivity(intent);
        this.activity.overridePendingTransition(0, 0);
    }
}
