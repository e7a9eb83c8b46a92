/*
 * Toggles the fourth chapter's text on the genus rules screen. chapterFourOpen being true means
 * this click opens: the text fades in and the arrow rotates down; otherwise the text is hidden and
 * the arrow rotates up. openChapter is set first, and the flag flips after either branch, so
 * clicks alternate.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusChapterFourListener implements View.OnClickListener {
    public final RulesGenusActivity activity;

    public RulesGenusChapterFourListener(RulesGenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openChapter = "chapterFour";
        // This will open or close the LinearLayout
        if (activity.chapterFourOpen) {
            ViewAnimations.fadeIn(activity.txtToHideChapterFour);
            // Rotating the arrow.
            activity.rotateArrowDown();

        } else {
            activity.txtToHideChapterFour.setVisibility(View.GONE);
            // Rotating the arrow.
            activity.rotateArrowUp();

        }
        activity.chapterFourOpen = !activity.chapterFourOpen;
    }
}
