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
        
        // Use center of the search button for the reveal animation origin
        int centerX = activity.searchButton.getWidth() / 2;
        // These are offsets within the search button, not screen coordinates: a 96 by 48 px button
        // gives 48 and 24.
        int centerY = activity.searchButton.getHeight() / 2;
        
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", centerX);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", centerY);
        
        activity.launcher.launch(intent);
        // Must follow the launch call. Zero resources suppress the default window transition for
        // this launch.
        activity.overridePendingTransition(0, 0);
    }
}
