/*
 * Smoothly scrolls the adjective rules scrollView to containerTwo on each click, like the
 * chapter-three listener but with a different target.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveScrollChapterTwoListener implements View.OnClickListener {
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveScrollChapterTwoListener(final RulesAdjectiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Truncating to int turns 412.7 px into 412 before the offset is subtracted.
     */
    @Override
    public void onClick(View view) {
        // Subtracting tenDpInPixels() leaves that gap above containerTwo when scrolling stops.
        activity.scrollView.smoothScrollTo((int) activity.containerTwo.getX(),
                (int) activity.containerTwo.getY() - RulesAdjectiveActivity.tenDpInPixels());
    }
}
