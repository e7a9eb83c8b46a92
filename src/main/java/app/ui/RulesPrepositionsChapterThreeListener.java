/*
 * Toggles the third chapter's container on RulesPrepositionsActivity and records it as
 * currentChapter on every click.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsChapterThreeListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsChapterThreeListener(final RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterThree";

        // The flag is read before the flip at the end. True fades the container in and false sets
        // it GONE, so successive clicks alternate between the two.
        if (activity.chapterThreeVisible) { // Open the third chapter
            ViewAnimations.fadeIn(activity.containerForTxtCat3);
            activity.animateArrowDown();
        } else { // Close the third chapter
            activity.containerForTxtCat3.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        activity.chapterThreeVisible = !activity.chapterThreeVisible;
    }
}
