/*
 * One click handler serves several GenusActivity buttons and picks its action by the index fixed
 * at construction. Index 0 closes the screen with the reveal animation. Index 1 toggles the
 * current word in the memory list and flips its mark. Indexes 2 and 3 both call onClickDerDieDas,
 * and any other value shows the next card.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusButtonClickListener implements View.OnClickListener {
    public final int index;
    public final GenusActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                activity.revealAnimator.animateClose();
                return;
            case 1:
                GenusActivity activity = this.activity;
                // In mode 8 the toggle uses mixedMode instead of mode. The returned flag is passed
                // to setMemoryListed below, separately from the string mark.
                boolean b = activity.memoryDatabase.toggleMemoryList(
                        activity.currentWord,
                        activity.mode == 8
                                ? activity.mixedMode
                                : activity.mode,
                        activity.context);

                String mark = activity.currentWord.inMemoryList;
                boolean unmarked = mark.equals("no");
                WordEntry wordEntry = activity.currentWord;
                // "no" becomes "yes", and any other value becomes "no". The flip happens whatever
                // toggleMemoryList returned.
                mark = unmarked
                        ? "yes"
                        : "no";
                wordEntry.inMemoryList = mark;
                activity.setMemoryListed(b);
                return;
            case 2:
                this.activity.onClickDerDieDas(view);
                return;
            case 3:
                this.activity.onClickDerDieDas(view);
                return;
            default:
                this.activity.nextCard(view);
        }
    }

    public GenusButtonClickListener(final GenusActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
}
