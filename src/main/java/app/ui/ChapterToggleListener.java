/*
 * Toggles the eighth chapter's text container on the held RulesPrepositionsActivity. Each click
 * first records chapterEight as the current chapter. It then either fades the container in and
 * turns the arrow down, or hides the container and turns the arrow up, and finally flips
 * chapterEightVisible.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class ChapterToggleListener implements View.OnClickListener {

    public final RulesPrepositionsActivity activity;

    public ChapterToggleListener(RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.currentChapter = "chapterEight";
        /*
         * Ueberpruefe ob Container verborgen ist
         * und mache ihn je nach dem sichtbar oder verschwinden
         */
        if (activity.chapterEightVisible) {
            ViewAnimations.fadeIn(activity.containerForTxtCat8);
            activity.animateArrowDown();
        } else {
            activity.containerForTxtCat8.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        // A true chapterEightVisible triggers the fade-in, so it marks the container as hidden
        // before the click; flipping the flag last makes every click alternate.
        activity.chapterEightVisible = !activity.chapterEightVisible;
    }
}
