package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

/**
 * Scrolls the page to the fifth container.
 * <p>
 * The scroll Y position is adjusted upward by {@link RulesGenusActivity#tenDpInPixels()} so there
 * is a small margin above the target container.
 */
public final class RulesGenusScrollListener implements View.OnClickListener {
    public final RulesGenusActivity activity;

    public RulesGenusScrollListener(RulesGenusActivity rulesGenusActivity) {
        activity = rulesGenusActivity;
    }

    @Override
    public void onClick(View view) {
        // The casts drop fractional pixels. A container at Y 1200 px with ten dp equal to 20 px
        // scrolls to 1180.
        activity.scrollView.smoothScrollTo((int) activity.containerFive.getX(), (int) activity.containerFive.getY() - RulesGenusActivity.tenDpInPixels());
    }
}
