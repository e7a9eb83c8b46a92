/*
 * Opens or closes the first chapter of the prepositions rules, records it as the current chapter
 * and animates the arrow to match.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesPrepositionsChapterToggle implements View.OnClickListener
{
    public final RulesPrepositionsActivity activity;

    public RulesPrepositionsChapterToggle(final RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.currentChapter = "chapterOne";
        final boolean chapterOneVisible = this.activity.chapterOneVisible;
        final View container = this.activity.containerForTxtCat1;
        // The flag is read before it is inverted below. True fades the container in and false
        // hides it.
        if (chapterOneVisible) {
            ViewAnimations.fadeIn(container);
            this.activity.animateArrowDown();
        }
        else {
            // The hidden chapter takes no layout space.
            container.setVisibility(View.GONE);
            this.activity.animateArrowUp();
        }
        this.activity.chapterOneVisible ^= true;
    }
}
