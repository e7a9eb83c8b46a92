/*
 * Routes a click on the attached view to the held RulesVerbenActivity's onBackPressed, so the tap
 * takes the same path as a back press.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesVerbenActivity;

public final class BackPressListener implements View.OnClickListener {

    public final RulesVerbenActivity activity;

    public BackPressListener(RulesVerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
