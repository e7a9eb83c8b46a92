/*
 * Passes every click on the attached view to the held VerbenActivity's runAction; the listener
 * keeps only that activity reference.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenActionListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public VerbenActionListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.runAction();
    }
}
