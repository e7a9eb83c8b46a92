package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * Previous card button OR menu button listener.
 * <ul>
 *   <li>{@code 0} — navigates to the previous card.</li>
 *   <li>Anything else — closes the menu.</li>
 * </ul>
 */
public final class NomenPrevCardClickListener implements View.OnClickListener {
    public final NomenActivity activity;
    public final int action;

    public NomenPrevCardClickListener(NomenActivity nomenActivity, int action) {
        this.action = action;
        activity = nomenActivity;
    }

    @Override
    public void onClick(View v) {
        // 0 moves to the previous card using the clicked view. Any other value, including
        // negatives, closes the menu instead.
        switch (action) {
            case 0:
                activity.prevCard(v);
                return;
            default:
                activity.closeMenu();
        }
    }
}
