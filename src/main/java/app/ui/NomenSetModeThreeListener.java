package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * Sets the test mode to mode 3 and reloads the card set.
 */
public final class NomenSetModeThreeListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenSetModeThreeListener(NomenActivity nomenActivity) {
        activity = nomenActivity;
    }

    @Override
    public void onClick(View view) {
        // Mode is assigned before reloadCards so the reload happens after the change to mode 3.
        activity.mode = 3;
        activity.reloadCards(false);
    }
}
