/*
 * Toggles the third chapter's container on RulesAdjectiveActivity and records it as openChapter on
 * every click.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveChapterThreeListener implements View.OnClickListener {
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveChapterThreeListener(final RulesAdjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openChapter = "chapterThree";

        // The flag is read before the flip at the end. True fades the container in and false sets
        // it GONE, so successive clicks alternate between the two.
        if (activity.chapterThreeOpen) {   // Open the third chapter
            ViewAnimations.fadeIn(activity.containerForR3Cat3);
            activity.rotateArrowDown();
        } else { // Close the third chapter
            activity.containerForR3Cat3.setVisibility(View.GONE);
            activity.rotateArrowUp();
        }
        activity.chapterThreeOpen = !activity.chapterThreeOpen;
    }
}
