/*
 * Click handler that records chapter twelve as the activity's current chapter. It alternately
 * fades its text container in with the arrow turned down, or sets it to GONE with the arrow turned
 * up.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class ChapterTwelveToggleListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public ChapterTwelveToggleListener(RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterTwelve";
        if (activity.chapterTwelveVisible) {
            ViewAnimations.fadeIn(activity.containerForTxtCat12);
            activity.animateArrowDown();
        } else {
            activity.containerForTxtCat12.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        // The flag is flipped after acting, so its value on entry picks the branch and consecutive
        // clicks alternate.
        activity.chapterTwelveVisible = !activity.chapterTwelveVisible;
    }
}
