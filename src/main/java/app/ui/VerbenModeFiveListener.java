package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeFiveListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public VerbenModeFiveListener(final VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Stores mode 5 as the selection, then calls updateMode(false) with it in place.
        activity.selectedMode = 5;

        activity.updateMode(false);
    }
}
