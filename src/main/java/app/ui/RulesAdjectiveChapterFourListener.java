/*
 * Toggles the fourth chapter's container on RulesAdjectiveActivity and records it as openChapter
 * on every click.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveChapterFourListener implements View.OnClickListener {
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveChapterFourListener(final RulesAdjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openChapter = "chapterFour";

        // The flag is read before the flip at the end. True fades the container in and false sets
        // it GONE, so successive clicks alternate between the two.
        if (activity.chapterFourOpen) { // Open the fourth chapter
            ViewAnimations.fadeIn(activity.containerForR3Cat4);
            activity.rotateArrowDown();
        } else { // Close the fourth chapter
            activity.containerForR3Cat4.setVisibility(View.GONE);
            activity.rotateArrowUp();
        }
        activity.chapterFourOpen = !activity.chapterFourOpen;
    }
}
