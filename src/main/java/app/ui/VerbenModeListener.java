package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenModeListener implements View.OnClickListener {
    public final VerbenActivity activity;

    public VerbenModeListener(VerbenActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The mode is set before startMode runs, so that call sees mode 4.
     */
    public final void onClick(View v) {

        activity.mode = 4;

        activity.startMode(false);
    }


}
