/*
 * Stores mode 3 on the genus activity and then calls startMode(false), so the new mode is already
 * set when that call runs.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

// Selects genus level 3
public final class GenusLevelThreeListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusLevelThreeListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 3;
        activity.startMode(false);
    }
}
