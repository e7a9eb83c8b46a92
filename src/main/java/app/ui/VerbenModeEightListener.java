/*
 * Binds a VerbenActivity to a click handler that ignores the clicked view and always selects the
 * same fixed mode on it.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeEightListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public VerbenModeEightListener(final VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Stores mode 8, then calls startMode(false) with it in place.
        activity.mode = 8;

        activity.startMode(false);
    }
}
