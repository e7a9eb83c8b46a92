/*
 * Tap handler for the genus rules screen's third chapter that records it as the open chapter and
 * toggles its hidden text and arrow.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusChapterThreeClickListener implements View.OnClickListener
{
    public final RulesGenusActivity activity;

    public RulesGenusChapterThreeClickListener(RulesGenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.openChapter = "chapterThree";
        // A true flag fades the text in and turns the arrow down, and false hides it at once and
        // turns the arrow up; the flip below alternates the two.
        if (this.activity.chapterThreeOpen)
        {
            ViewAnimations.fadeIn(this.activity.txtToHideChapterThree);
            this.activity.rotateArrowDown();
        }
        else
        {
            this.activity.txtToHideChapterThree.setVisibility(View.GONE);
            this.activity.rotateArrowUp();
        }
        this.activity.chapterThreeOpen = !this.activity.chapterThreeOpen;
    }
}
