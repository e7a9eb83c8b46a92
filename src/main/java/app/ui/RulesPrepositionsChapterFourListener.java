/*
 * Toggles the fourth chapter's container on RulesPrepositionsActivity and records it as
 * currentChapter on every click.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsChapterFourListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsChapterFourListener(final RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterFour";

        // The flag is read before the flip at the end. True fades the container in and false sets
        // it GONE, so successive clicks alternate between the two.
        if (activity.chapterFourVisible) { // Open the fourth chapter
            ViewAnimations.fadeIn(activity.containerForTxtCat4);
            activity.animateArrowDown();
        } else { // Close the fourth chapter
            activity.containerForTxtCat4.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        activity.chapterFourVisible = !activity.chapterFourVisible;
    }
}
