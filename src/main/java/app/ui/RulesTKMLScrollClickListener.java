/*
 * Smoothly scrolls the TKML rules screen's scroll view to the first container's position, less a
 * 10 dp margin.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;

import com.welvador.RulesTKMLActivity;

public final class RulesTKMLScrollClickListener implements View.OnClickListener
{
    public final RulesTKMLActivity activity;

    public RulesTKMLScrollClickListener(RulesTKMLActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        final float displayDpi = Resources.getSystem().getDisplayMetrics().density;
        // With density 2.75 the margin is round(27.5) = 28 pixels, subtracted from the container's
        // y.
        this.activity.scrollView.smoothScrollTo((int) this.activity.containerOne.getX(), (int) this.activity.containerOne.getY() - Math.round(10 * displayDpi));
    }
}
