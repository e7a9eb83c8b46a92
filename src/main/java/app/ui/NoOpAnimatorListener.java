package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Empty animator listener — overrides onAnimationEnd without doing anything.
 */
public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Setting this listener replaces one left on a view's animator, so nothing runs at the end.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
