/*
 * Passes the activity's pickFourTarget together with index 4 to pickAnswer; the target is read at
 * click time, not when the listener is built.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

// Select fourth word-choice button as answer in NomenActivity
public final class NomenPickFourListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenPickFourListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickAnswer(activity.pickFourTarget, 4);
    }
}
