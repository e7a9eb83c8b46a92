/*
 * Animation listener whose three callbacks do nothing; RulesVerbenChapterOneListener sets it on
 * the arrow's rotate-up animation.
 */
package app.ui;

import android.view.animation.Animation;

public final class NoOpAnimationListenerTwo implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
