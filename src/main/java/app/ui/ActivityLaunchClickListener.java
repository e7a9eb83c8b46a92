/*
 * Opens one of six rules screens when a rule card is tapped, chosen by the pager position given at
 * construction: 0 genus, 1 prepositions, 2 adjectives, 3 TKML, 4 Verbformen, 5 Verben. Each branch
 * works out a reveal point from the tapped view's bounds and stores it in two int extras. It then
 * starts the screen through the owning adapter's context and turns off the window transition. An
 * index outside 0 to 5 does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.welvador.RulesAdjectiveActivity;
import com.welvador.RulesGenusActivity;
import com.welvador.RulesPrepositionsActivity;
import com.welvador.RulesTKMLActivity;
import com.welvador.RulesVerbenActivity;
import com.welvador.RulesVerbformenActivity;

public final class ActivityLaunchClickListener implements View.OnClickListener
{
    /**
     * Adapter whose context starts the screen; that context must be an Activity, or the cast for
     * the transition override throws ClassCastException.
     */
    public final ItemAdapter owner;
    public final int index;

    public ActivityLaunchClickListener(ItemAdapter owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v)
    {
        int cx;
        int cy;
        Intent intent;

        // The six checks are separate ifs rather than else-ifs, but index is final, so at most one
        // branch runs per tap.
        if (this.index == 0)
        {
            // The reveal point is in the parent's coordinates, two thirds across and at the bottom
            // edge: a view at x 100, y 50, 300 wide and 120 tall gives cx 100 + 200 = 300 and cy
            // 50 + 120 = 170.
            cx = (int) (v.getX() + v.getWidth() / 1.5);
            cy = (int) (v.getY() + v.getHeight());
            intent = new Intent(this.owner.context, RulesGenusActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);
            // overridePendingTransition(0, 0) must come right after startActivity, so that the
            // platform's default screen animation is skipped for this launch.
            ContextCompat.startActivity(this.owner.context, intent, null);
            ((Activity) this.owner.context).overridePendingTransition(0, 0);
        }

        if (this.index == 1)
        {
            cx = (int) (v.getX() + v.getWidth() / 1.5);
            cy = (int) (v.getY() + v.getHeight());
            intent = new Intent(this.owner.context, RulesPrepositionsActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);
            ContextCompat.startActivity(this.owner.context, intent, null);
            ((Activity) this.owner.context).overridePendingTransition(0, 0);
        }

        if (this.index == 2)
        {
            cx = (int) (v.getX() + v.getWidth() / 1.5);
            cy = (int) (v.getY() + v.getHeight());
            intent = new Intent(this.owner.context, RulesAdjectiveActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);
            ContextCompat.startActivity(this.owner.context, intent, null);
            ((Activity) this.owner.context).overridePendingTransition(0, 0);
        }

        if (this.index == 3)
        {
            cx = (int) (v.getX() + v.getWidth() / 1.5);
            cy = (int) (v.getY() + v.getHeight());
            intent = new Intent(this.owner.context, RulesTKMLActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);
            ContextCompat.startActivity(this.owner.context, intent, null);
            ((Activity) this.owner.context).overridePendingTransition(0, 0);
        }

        if (this.index == 4)
        {
            cx = (int) (v.getX() + v.getWidth() / 1.5);
            cy = (int) (v.getY() + v.getHeight());
            intent = new Intent(this.owner.context, RulesVerbformenActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);
            ContextCompat.startActivity(this.owner.context, intent, null);
            ((Activity) this.owner.context).overridePendingTransition(0, 0);
        }

        if (this.index == 5)
        {
            cx = (int) (v.getX() + v.getWidth() / 1.5);
            cy = (int) (v.getY() + v.getHeight());
            intent = new Intent(this.owner.context, RulesVerbenActivity.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cx);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cy);
            ContextCompat.startActivity(this.owner.context, intent, null);
            ((Activity) this.owner.context).overridePendingTransition(0, 0);
        }
    }
}
