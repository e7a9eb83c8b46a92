package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenModeTwoListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenModeTwoListener(final NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stores mode 2 as the selection, then calls updateMode(false) with it in place.
        activity.selectedMode = 2;

        activity.updateMode(false);
    }
}
