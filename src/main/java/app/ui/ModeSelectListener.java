/*
 * On any click, asks the held VerbenActivity to select mode 4 through its own modeButton,
 * whichever view was actually clicked.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class ModeSelectListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public ModeSelectListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectMode(activity.modeButton, 4);
    }
}
