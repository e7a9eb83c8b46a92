/*
 * Toggles the first chapter's container on the verb rules screen and rotates the arrow to match.
 * isActive being true means this click opens: the container fades in and the down-rotation runs;
 * otherwise the container is hidden and the up-rotation runs. The flag flips after either branch.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvador.R;
import com.welvador.RulesVerbenActivity;

public final class RulesVerbenChapterOneListener implements View.OnClickListener {
    public final RulesVerbenActivity activity;

    public RulesVerbenChapterOneListener(RulesVerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Set before the checks below, so both equals tests hold and the arrow animates on every
        // click.
        activity.currentChapter = "chapterOne";
        // This will open or close the LinearLayout
        if (activity.isActive) {
            ViewAnimations.fadeIn(activity.category1Container);
            // Rotating the arrow
            Animation rotate = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate_arrow_down);
            // Each branch loads a fresh rotation from the application context and attaches an
            // empty listener before starting it.
            rotate.setAnimationListener(new NoOpAnimationListener());
            if (activity.currentChapter.equals("chapterOne"))
                activity.pfeil.startAnimation(rotate);
        } else {
            activity.category1Container.setVisibility(View.GONE);
            // Rotating the arrow
            Animation rotate = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate_arrow_up);
            rotate.setAnimationListener(new NoOpAnimationListenerTwo());
            if (activity.currentChapter.equals("chapterOne"))
                activity.pfeil.startAnimation(rotate);
        }
        activity.isActive = !activity.isActive;
    }
}
