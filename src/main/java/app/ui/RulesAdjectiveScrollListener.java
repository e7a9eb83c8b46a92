package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

/**
 * Scrolls the page to the fourth container.
 * <p>
 * The scroll Y position is adjusted upward by {@link RulesAdjectiveActivity#tenDpInPixels()} so there
 * is a small margin above the target container.
 */
public final class RulesAdjectiveScrollListener implements View.OnClickListener {
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveScrollListener(RulesAdjectiveActivity adjectiveActivity) {
        activity = adjectiveActivity;
    }

    @Override
    public void onClick(View view) {
        // The casts drop fractional pixels. A container at Y 800 px with ten dp equal to 20 px
        // gives a scroll target of 780.
        activity.scrollView.smoothScrollTo((int) activity.containerFour.getX(), (int) activity.containerFour.getY() - RulesAdjectiveActivity.tenDpInPixels());
    }
}
