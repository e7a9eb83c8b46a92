package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * The second menu action opens the second menu.
 */
public final class NomenSecondClickListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenSecondClickListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showSecondMenu();
    }
}
