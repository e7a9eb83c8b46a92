package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusStateEightListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusStateEightListener(final GenusActivity activity) {
        this.activity = activity;
    }

    /**
     * The selection is set before startMode runs, so that call works with state 8.
     */
    @Override
    public void onClick(View view) {

        activity.mode = 8;

        activity.startMode(false);
    }
}
