package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * The close entry of the menu only closes the menu.
 */
public final class NomenMenuCloseClickListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenMenuCloseClickListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeMenu();
    }
}
