/*
 * Click handler that marks chapter two as selected. It alternately fades its hidden container in
 * with the arrow turned down, or sets it to GONE with the arrow turned up.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesVerbformenActivity;

// Toggles the chapter-two container of the verb-form rules
public final class VerbformChapterToggleListener implements View.OnClickListener {
    public final RulesVerbformenActivity activity;

    public VerbformChapterToggleListener(RulesVerbformenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chapterSelected = "chapterTwo";
        if (activity.isHiddenTwo) {
            ViewAnimations.fadeIn(activity.hiddenContainerTwo);
            activity.animateArrowDown();
        } else {
            activity.hiddenContainerTwo.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        // The flag is flipped after acting, so its value on entry picks the branch and consecutive
        // clicks alternate.
        activity.isHiddenTwo = !activity.isHiddenTwo;
    }
}
