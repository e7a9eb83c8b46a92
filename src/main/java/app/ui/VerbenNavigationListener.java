/*
 * Routes a click on a VerbenActivity according to an action code fixed at construction.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenNavigationListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public final int action;

    public VerbenNavigationListener(final VerbenActivity activity,
                                    int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only action 0 calls prevCard with the clicked view. Every other action, negative ones
        // included, closes the menu.
        switch (action) {

            case 0:

                activity.prevCard(view);
                break;

            default:

                activity.closeMenu();
        }
    }
}
