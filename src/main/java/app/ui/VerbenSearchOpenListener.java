package app.ui;

import android.content.Intent;
import android.view.View;

import com.welvador.VerbenActivity;
import com.welvador.VerbenSearchActivity;

public final class VerbenSearchOpenListener implements View.OnClickListener {
    public final VerbenActivity activity;

    public VerbenSearchOpenListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeMenu();
        android.content.Intent intent = new android.content.Intent(activity, VerbenSearchActivity.class);
        
        // Use center of the search button for the reveal animation origin, in the coordinates of its
        // parent (the header at the top of the screen).
        int centerX = (int) (activity.searchButton.getX() + activity.searchButton.getWidth() / 2);
        int centerY = (int) (activity.searchButton.getY() + activity.searchButton.getHeight() / 2);
        
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", centerX);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", centerY);
        
        activity.launcher.launch(intent);
        // Must follow the launch call. Zero resources suppress the default window transition for
        // this launch.
        activity.overridePendingTransition(0, 0);
    }
}
