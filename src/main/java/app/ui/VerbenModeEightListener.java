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

        // Stores mode 8 as the selection, then calls updateMode(false) with it in place.
        activity.selectedMode = 8;

        activity.updateMode(false);
    }
}
