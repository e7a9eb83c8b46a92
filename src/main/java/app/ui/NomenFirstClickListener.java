package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * The first menu action only closes the menu.
 */
public final class NomenFirstClickListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenFirstClickListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeMenu();
    }
}
