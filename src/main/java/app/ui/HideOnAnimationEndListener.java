/*
 * Sets the given view to INVISIBLE when the animation it is attached to ends, so the view is no
 * longer drawn but keeps its layout space.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final View view;

    public HideOnAnimationEndListener(FrameLayout view) {

        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        super.onAnimationEnd(animation);

        view.setVisibility(View.INVISIBLE);
    }
}
