/*
 * Toggles chapter two of the adjective rules screen. Each tap records chapterTwo as the open
 * chapter. When chapterTwoOpen is true it fades the section in and turns the arrow down; otherwise
 * it hides the section and turns the arrow up. The flag is flipped last, so the next tap takes the
 * other branch.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveToggleListener implements View.OnClickListener {
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveToggleListener(RulesAdjectiveActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.openChapter = "chapterTwo";
        if (this.activity.chapterTwoOpen) {
            ViewAnimations.fadeIn(this.activity.containerForR3Cat2);

            this.activity.rotateArrowDown();
        } else {
            this.activity.containerForR3Cat2.setVisibility(View.GONE);

            this.activity.rotateArrowUp();
        }

        this.activity.chapterTwoOpen = !this.activity.chapterTwoOpen;
    }
}
