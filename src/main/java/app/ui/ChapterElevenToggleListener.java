/*
 * Click handler that records chapter eleven as the activity's current chapter. It alternately
 * fades its text container in with the arrow turned down, or sets it to GONE with the arrow turned
 * up.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class ChapterElevenToggleListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public ChapterElevenToggleListener(RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterEleven";
        if (activity.chapterElevenVisible) {
            ViewAnimations.fadeIn(activity.containerForTxtCat11);
            activity.animateArrowDown();
        } else {
            activity.containerForTxtCat11.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        // The flag is flipped after acting, so its value on entry picks the branch and consecutive
        // clicks alternate.
        activity.chapterElevenVisible = !activity.chapterElevenVisible;
    }
}
