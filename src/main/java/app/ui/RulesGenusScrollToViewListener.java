/*
 * Smooth-scrolls the rules scroll view to containerTwo's x and y, stopping tenDpInPixels above its
 * top edge rather than flush with it.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusScrollToViewListener implements View.OnClickListener {
    public final RulesGenusActivity activity;

    public RulesGenusScrollToViewListener(RulesGenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.scrollView.smoothScrollTo((int) activity.containerTwo.getX()
                , ((int) activity.containerTwo.getY()) - RulesGenusActivity.tenDpInPixels());
    }
}
