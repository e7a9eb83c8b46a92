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

        // Stores mode 1 as the mode, then calls reloadCards(false) with it in place.
        activity.mode = 1;

        activity.reloadCards(false);
    }
}
