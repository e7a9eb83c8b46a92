/*
 * Tap handler for the TKML rules screen's third chapter that records it as the current chapter and
 * toggles its hidden container and arrow.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesTKMLActivity;

public final class RulesTKMLChapterThreeClickListener implements View.OnClickListener
{
    public final RulesTKMLActivity activity;

    public RulesTKMLChapterThreeClickListener(RulesTKMLActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.currentChapter = "chapterThree";
        // A true flag fades the container in and animates the arrow down, and false hides it at
        // once and animates it up; the flip below alternates them.
        if (this.activity.chapterThreeVisible)
        {
            ViewAnimations.fadeIn(this.activity.hiddenContainer3);
            this.activity.animateArrowDown();
        }
        else
        {
            this.activity.hiddenContainer3.setVisibility(View.GONE);
            this.activity.animateArrowUp();
        }
        this.activity.chapterThreeVisible = !this.activity.chapterThreeVisible;
    }
}
