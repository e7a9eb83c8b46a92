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
        // Stores mode 2 as the mode, then calls reloadCards(false) with it in place.
        activity.mode = 2;

        activity.reloadCards(false);
    }
}
