/*
 * Passes the activity's pickTwoTarget together with index 2 to pickAnswer; the target is read at
 * click time, not when the listener is built.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

// Select second word-choice button as answer in NomenActivity
public final class NomenPickTwoListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenPickTwoListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickAnswer(activity.pickTwoTarget, 2);
    }
}
