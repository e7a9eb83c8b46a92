package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeSixListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public VerbenModeSixListener(final VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Stores mode 6 as the selection, then calls updateMode(false) with it in place.
        activity.selectedMode = 6;

        activity.updateMode(false);
    }
}
