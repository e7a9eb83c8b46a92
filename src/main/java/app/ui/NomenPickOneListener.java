/*
 * Passes the activity's pickOneTarget together with index 1 to pickAnswer; the target is read at
 * click time, not when the listener is built.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

// Select first word-choice button as answer in NomenActivity
public final class NomenPickOneListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenPickOneListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickAnswer(activity.pickOneTarget, 1);
    }
}
