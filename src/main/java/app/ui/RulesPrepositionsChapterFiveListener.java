/*
 * Toggles the fifth chapter's container on RulesPrepositionsActivity and records it as
 * currentChapter on every click.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsChapterFiveListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsChapterFiveListener(final RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterFive";

        // The flag is read before the flip at the end. True fades the container in and false sets
        // it GONE, so successive clicks alternate between the two.
        if (activity.chapterFiveVisible) { // Open the fifth chapter
            ViewAnimations.fadeIn(activity.containerForTxtCat5);
            activity.animateArrowDown();
        } else { // Close the fifth chapter
            activity.containerForTxtCat5.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        activity.chapterFiveVisible = !activity.chapterFiveVisible;
    }
}
