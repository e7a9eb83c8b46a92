/*
 * Click handler on the verb-form rules screen that routes the click through the activity's
 * onBackPressed, the same method the system back key invokes.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesVerbformenActivity;

// Back button
public final class RulesBackListener implements View.OnClickListener {
    public final RulesVerbformenActivity activity;

    public RulesBackListener(RulesVerbformenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
