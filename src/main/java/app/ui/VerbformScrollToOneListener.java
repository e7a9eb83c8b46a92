/*
 * Click handler that smooth-scrolls the rules scroll view to container one, stopping 10 dp above
 * its top. For example, a y of 800 px at density 2.0 scrolls to 780.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;

import com.welvador.RulesVerbformenActivity;

// Scroll to container one
public final class VerbformScrollToOneListener implements View.OnClickListener {
    public final RulesVerbformenActivity activity;

    public VerbformScrollToOneListener(RulesVerbformenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollView.smoothScrollTo(
            (int) activity.containerOne.getX(),
            (int) activity.containerOne.getY() - Math.round(10.0f * Resources.getSystem().getDisplayMetrics().density)
        );
    }
}
