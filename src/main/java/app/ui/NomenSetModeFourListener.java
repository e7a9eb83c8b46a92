package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * Sets the test mode to mode 4 and reloads the card set.
 */
public final class NomenSetModeFourListener implements View.OnClickListener {
    public final NomenActivity activity;

    public NomenSetModeFourListener(NomenActivity nomenActivity) {
        activity = nomenActivity;
    }

    @Override
    public void onClick(View view) {
        // Mode is assigned before reloadCards so the reload follows the change to mode 4.
        activity.mode = 4;
        activity.reloadCards(false);
    }
}
