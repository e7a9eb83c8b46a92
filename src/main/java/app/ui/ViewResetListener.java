/*
 * Animator listener that puts a view back to full scale and full opacity when its animation ends,
 * so a shrink-and-fade leaves it ready to show again.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewResetListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewResetListener(ConstraintLayout view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setAlpha(1.0f);
    }
}
