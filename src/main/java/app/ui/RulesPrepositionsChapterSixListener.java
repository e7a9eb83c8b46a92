/*
 * Toggles the sixth chapter's container on RulesPrepositionsActivity and records it as
 * currentChapter on every click.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsChapterSixListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsChapterSixListener(final RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterSix";

        // The flag is read before the flip at the end. True fades the container in and false sets
        // it GONE, so successive clicks alternate between the two.
        if (activity.chapterSixVisible) { // Open the sixth chapter
            ViewAnimations.fadeIn(activity.containerForTxtCat6);
            activity.animateArrowDown();
        } else { // Close the sixth chapter
            activity.containerForTxtCat6.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        activity.chapterSixVisible = !activity.chapterSixVisible;
    }
}
