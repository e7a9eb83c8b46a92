/*
 * Tap handler for the genus rules screen's second chapter that records it as the open chapter and
 * toggles its hidden text and arrow.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusChapterTwoClickListener implements View.OnClickListener
{
    public final RulesGenusActivity activity;

    public RulesGenusChapterTwoClickListener(RulesGenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.openChapter = "chapterTwo";
        // A true flag fades the text in and turns the arrow down, and false hides it at once and
        // turns the arrow up; the flip below alternates them.
        if (this.activity.chapterTwoOpen)
        {
            ViewAnimations.fadeIn(this.activity.txtToHideChapterTwo);
            this.activity.rotateArrowDown();
        }
        else
        {
            this.activity.txtToHideChapterTwo.setVisibility(View.GONE);
            this.activity.rotateArrowUp();
        }
        this.activity.chapterTwoOpen = !this.activity.chapterTwoOpen;
    }
}
