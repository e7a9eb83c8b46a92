package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

/**
 * Click listener that closes the menu of {@code VerbenActivity}.
 */
public final class VerbenMenuCloseClickListener implements View.OnClickListener {
    public final VerbenActivity activity;

    /** @param verbenActivity The {@code VerbenActivity} that owns this listener. */
    public VerbenMenuCloseClickListener(VerbenActivity verbenActivity) {
        activity = verbenActivity;
    }

    @Override
    public void onClick(View view) {
        // The only effect is closing the menu; the clicked view is not used.
        activity.closeMenu();
    }
}
