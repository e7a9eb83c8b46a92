/*
 * Click handler that smooth-scrolls the rules scroll view to container two, stopping 10 dp above
 * its top. For example, a y of 1500 px at density 3.0 scrolls to 1470.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;

import com.welvador.RulesVerbformenActivity;

// Scroll to container two
public final class VerbformScrollToTwoListener implements View.OnClickListener {
    public final RulesVerbformenActivity activity;

    public VerbformScrollToTwoListener(RulesVerbformenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollView.smoothScrollTo(
            (int) activity.containerTwo.getX(),
            (int) activity.containerTwo.getY() - Math.round(10.0f * Resources.getSystem().getDisplayMetrics().density)
        );
    }
}
