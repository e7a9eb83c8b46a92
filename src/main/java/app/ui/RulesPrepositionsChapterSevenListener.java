package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

/**
 * Toggles visibility of the Chapter 7 text section.
 * <p>
 * Same accordion behavior as {@link RulesTKMLToggleListener}.
 */
public final class RulesPrepositionsChapterSevenListener implements View.OnClickListener {
    public final RulesPrepositionsActivity activity;

    /** @param rulesPrepositionsActivity Reference to the parent activity. */
    public RulesPrepositionsChapterSevenListener(RulesPrepositionsActivity rulesPrepositionsActivity) {
        activity = rulesPrepositionsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.currentChapter = "chapterSeven";
        // A true flag means this click reveals the section. A false flag hides it with GONE, which
        // also removes its layout space.
        if (activity.chapterSevenVisible) {
            ViewAnimations.fadeIn(activity.containerForTxtCat7);
            activity.animateArrowDown();
        } else {
            activity.containerForTxtCat7.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        // Flipped only after the branch, so the next click takes the opposite path.
        activity.chapterSevenVisible = !activity.chapterSevenVisible;
    }
}
