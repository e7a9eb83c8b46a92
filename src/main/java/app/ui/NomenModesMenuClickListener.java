package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * The modes entry of the menu opens the modes menu.
 */
public final class NomenModesMenuClickListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenModesMenuClickListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showSecondMenu();
    }
}
