/*
 * Stores mode 1 on the genus activity and then calls startMode(false), so the new mode is already
 * set when that call runs.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

// Selects genus level 1
public final class GenusLevelOneListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusLevelOneListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mode = 1;
        activity.startMode(false);
    }
}
