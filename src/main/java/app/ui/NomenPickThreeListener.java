/*
 * Passes the activity's pickThreeTarget together with index 3 to pickAnswer; the target is read at
 * click time, not when the listener is built.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

// Select third word-choice button as answer in NomenActivity
public final class NomenPickThreeListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenPickThreeListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickAnswer(activity.pickThreeTarget, 3);
    }
}
