package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

/**
 * Click listener whose behavior depends on {@code action}:
 * <ul>
 *   <li>{@code 0} — closes the screen like the back key.</li>
 *   <li>Anything else — moves to the next card.</li>
 * </ul>
 */
public final class NomenNextCardClickListener implements View.OnClickListener {
    public final NomenActivity activity;
    public final int action;

    public NomenNextCardClickListener(NomenActivity nomenActivity, int action) {
        this.action = action;
        activity = nomenActivity;
    }

    @Override
    public void onClick(View v) {
        // The action is fixed at construction. 0 closes the screen; any other value,
        // including negatives, moves to the next card using the clicked view.
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.nextCard(v);
        }
    }
}
