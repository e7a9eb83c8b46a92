/*
 * On click, closes the GenusActivity menu and starts GenusSearchActivity through searchLauncher,
 * with the centre of revealView as reveal extras. It then turns off the default transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.welvador.GenusActivity;
import com.welvador.GenusSearchActivity;

public final class GenusSearchLaunchListener implements View.OnClickListener {
    public final GenusActivity activity;

    public GenusSearchLaunchListener(final GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.closeMenu();

        Intent i = new Intent(activity, GenusSearchActivity.class);

        // Centre in revealView's own pixels, by integer division: a width of 1081 px gives 540.
        int cX = activity.revealView.getWidth() / 2;
        int cY = activity.revealView.getHeight() / 2;

        i.putExtra("EXTRA_CIRCULAR_REVEAL_X", cX);
        i.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cY);

        activity.searchLauncher.launch(i); // Launch search view

        activity.overridePendingTransition(0, 0);
    }
}
