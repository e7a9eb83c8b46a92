/*
 * Click handler that records chapter nine as the activity's current chapter. It alternately fades
 * its text container in with the arrow turned down, or sets it to GONE with the arrow turned up.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class ChapterNineToggleListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public ChapterNineToggleListener(RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterNine";
        if (activity.chapterNineVisible) {
            ViewAnimations.fadeIn(activity.containerForTxtCat9);
            activity.animateArrowDown();
        } else {
            activity.containerForTxtCat9.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        // The flag is flipped after acting, so its value on entry picks the branch and consecutive
        // clicks alternate.
        activity.chapterNineVisible = !activity.chapterNineVisible;
    }
}
