/*
 * Forwards each click to the given NomenSearchActivity; the clicked view is ignored.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenSearchActivity;

/**
 * Tapping the main word opens the translation for it.
 */
public final class NomenSearchTranslateClickListener implements View.OnClickListener {
    public final NomenSearchActivity activity;

    public NomenSearchTranslateClickListener(NomenSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No argument is passed, so which word to translate is left to the activity.
        activity.openGoogleTranslate();
    }
}
