/*
 * Toggles the fifth chapter's text on the genus rules screen. chapterFiveOpen being true means
 * this click opens: the text fades in and the arrow rotates down; otherwise the text is hidden and
 * the arrow rotates up. openChapter is set first, and the flag flips after either branch, so
 * clicks alternate.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusChapterFiveListener implements View.OnClickListener {
    public final RulesGenusActivity activity;

    public RulesGenusChapterFiveListener(RulesGenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openChapter = "chapterFive";
        // This will open or close the LinearLayout
        if (activity.chapterFiveOpen) {
            ViewAnimations.fadeIn(activity.txtToHideChapterFive);
            // Rotating the arrow.
            activity.rotateArrowDown();

        } else {
            activity.txtToHideChapterFive.setVisibility(View.GONE);
            // Rotating the arrow.
            activity.rotateArrowUp();

        }
        activity.chapterFiveOpen = !activity.chapterFiveOpen;
    }
}
