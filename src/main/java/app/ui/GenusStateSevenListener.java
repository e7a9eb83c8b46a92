package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusStateSevenListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusStateSevenListener(final GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The selection is set before startMode runs, so that call works with state 7.
        activity.mode = 7;

        activity.startMode(false);
    }
}
