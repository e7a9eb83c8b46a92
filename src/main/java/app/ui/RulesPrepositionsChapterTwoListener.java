/*
 * Toggles chapter two of the prepositions rules screen. Each tap sets chapterTwo as the current
 * chapter. When chapterTwoVisible is true it fades containerForTxtCat2 in and turns the arrow
 * down; otherwise it hides the container and turns the arrow up. The flag is flipped last, so the
 * next tap reverses the action.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsChapterTwoListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsChapterTwoListener(RulesPrepositionsActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.currentChapter = "chapterTwo";
        if (this.activity.chapterTwoVisible) {
            ViewAnimations.fadeIn(this.activity.containerForTxtCat2);

            this.activity.animateArrowDown();
        } else {
            this.activity.containerForTxtCat2.setVisibility(View.GONE);

            this.activity.animateArrowUp();
        }

        this.activity.chapterTwoVisible = !this.activity.chapterTwoVisible;
    }
}
