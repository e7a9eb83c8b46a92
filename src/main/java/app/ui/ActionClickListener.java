/*
 * Forwards every click on the attached view to the held NomenActivity's handleAction, keeping no
 * state of its own.
 */
package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final NomenActivity activity;

    public ActionClickListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleAction();
    }
}
