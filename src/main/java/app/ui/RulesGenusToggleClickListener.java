/*
 * Tap handler for the genus rules screen's first chapter that records it as the open chapter and
 * toggles its hidden text and arrow.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesGenusActivity;

public final class RulesGenusToggleClickListener implements View.OnClickListener
{
    public final RulesGenusActivity activity;

    public RulesGenusToggleClickListener(RulesGenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.openChapter = "chapterOne";
        // A true flag fades the text in and turns the arrow down, and false hides it at once and
        // turns the arrow up; the flip below alternates them.
        if (this.activity.chapterOneOpen)
        {
            ViewAnimations.fadeIn(this.activity.txtToHideChapterOne);
            this.activity.rotateArrowDown();
        }
        else
        {
            this.activity.txtToHideChapterOne.setVisibility(View.GONE);
            this.activity.rotateArrowUp();
        }
        this.activity.chapterOneOpen = !this.activity.chapterOneOpen;
    }
}
