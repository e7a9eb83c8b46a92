/*
 * Click listener that only asks the GenusActivity it was given to close its menu; the clicked view
 * is not used.
 */
package app.ui;

import android.view.View;

import com.welvador.GenusActivity;

public final class GenusCloseClickListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusCloseClickListener(GenusActivity genusActivity) {
        activity = genusActivity;
    }

    @Override
    public void onClick(View view) {
        activity.closeMenu();
    }
}
