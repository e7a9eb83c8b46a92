/*
 * Opens or closes the first chapter of the adjective rules, records it as the open chapter and
 * turns the arrow to match.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesAdjectiveActivity;

public final class RulesAdjectiveChapterToggle implements View.OnClickListener
{
    public final RulesAdjectiveActivity activity;

    public RulesAdjectiveChapterToggle(RulesAdjectiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        activity.openChapter = "chapterOne";
        boolean flag = activity.chapterOneOpen;
        final View container = activity.containerForR3Cat1;
        // The flag is read before it is inverted below. True fades the container in and false
        // hides it.
        if (flag)
        {
            ViewAnimations.fadeIn(container);
            activity.rotateArrowDown();
        }
        else
        {
            // The closed chapter takes no layout space.
            container.setVisibility(View.GONE);
            activity.rotateArrowUp();
        }
        activity.chapterOneOpen ^= true;
    }
}
