/*
 * Hands every click to the NomenSearchActivity given at construction; the clicked view is never
 * read.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenSearchActivity;

/**
 * Closes the search screen, handing its result back.
 */
public final class NomenSearchExitClickListener implements View.OnClickListener {
    public final NomenSearchActivity activity;

    public NomenSearchExitClickListener(NomenSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Runs on each click with no state check first.
        activity.closeWithResult();
    }
}
