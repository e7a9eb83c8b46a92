package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenModeOneListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenModeOneListener(final NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Stores mode 1 as the selection, then calls updateMode(false) with it in place.
        activity.selectedMode = 1;

        activity.updateMode(false);
    }
}
