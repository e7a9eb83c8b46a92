/*
 * Smoothly scrolls the adjective rules screen's scrollView to containerThree on each click; only
 * the activity reference is kept.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveScrollChapterThreeListener implements View.OnClickListener {
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveScrollChapterThreeListener(final RulesAdjectiveActivity activity) {
        this.activity = activity;
    }

    /**
     * The container's x and y are read anew on every click and cast from float to int, dropping
     * any fraction.
     */
    @Override
    public void onClick(View view) {
        // Subtracting tenDpInPixels() leaves that gap above containerThree when scrolling stops.
        activity.scrollView.smoothScrollTo((int) activity.containerThree.getX(),
                (int) activity.containerThree.getY() - RulesAdjectiveActivity.tenDpInPixels());
    }
}
