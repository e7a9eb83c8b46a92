/*
 * Smoothly scrolls the held RulesGenusActivity's scrollView to containerThree's x and to its y
 * less tenDpInPixels, leaving that margin above the container.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class ScrollToViewListener implements View.OnClickListener {

    public final RulesGenusActivity activity;

    public ScrollToViewListener(RulesGenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.scrollView.smoothScrollTo((int) activity.containerThree.getX(), (int) activity.containerThree.getY() - RulesGenusActivity.tenDpInPixels());
    }
}
