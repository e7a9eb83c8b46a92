package app.ui;

import android.view.View;

import com.welvador.RulesTKMLActivity;

/**
 * Toggles visibility of the Chapter 1 text section.
 * <p>
 * Accordion behavior: depending on the flag, the section is either revealed with a
 * fade-in animation (and {@code animateArrowDown} is called) or hidden immediately
 * (and {@code animateArrowUp} is called). The flag is then inverted.
 */
public final class RulesTKMLToggleListener implements View.OnClickListener {
    public final RulesTKMLActivity activity;

    /** @param rulesTKMLActivity Reference to the parent activity. */
    public RulesTKMLToggleListener(RulesTKMLActivity rulesTKMLActivity) {
        activity = rulesTKMLActivity;
    }

    @Override
    public void onClick(View view) {
        // Set on every click, whether the section opens or closes.
        activity.currentChapter = "chapterOne";
        // A true flag reveals the section. Hiding uses GONE, which frees its space, so content
        // below moves up at once with no animation.
        if (activity.chapterOneVisible) {
            // Show the section with a fade-in animation
            ViewAnimations.fadeIn(activity.hiddenContainer1);
            activity.animateArrowDown();
        } else {
            // Hide the section immediately
            activity.hiddenContainer1.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        activity.chapterOneVisible = !activity.chapterOneVisible; // toggle visibility flag
    }
}
