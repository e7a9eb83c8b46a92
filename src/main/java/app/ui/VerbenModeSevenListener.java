package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeSevenListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public VerbenModeSevenListener(final VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Stores mode 7 as the selection, then calls updateMode(false) with it in place.
        activity.selectedMode = 7;

        activity.updateMode(false);
    }
}
