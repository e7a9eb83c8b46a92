/*
 * On click, closes the VerbenActivity menu, then starts RulesPrepositionsActivity from
 * activity.context with the centre of revealView passed as reveal extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.welvador.RulesPrepositionsActivity;
import com.welvador.VerbenActivity;

public final class VerbenToPrepositionsListener implements View.OnClickListener {

    public final VerbenActivity activity;

    public VerbenToPrepositionsListener(final VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.closeMenu();

        Intent intent = new Intent(activity.context, RulesPrepositionsActivity.class);

        // Integer halves of revealView's size: 1081 by 1920 gives 540, 960.
        int cX = activity.revealView.getWidth() / 2;
        int cY = activity.revealView.getHeight() / 2;

        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", cX);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", cY);

        activity.context.startActivity(intent);

        // Zero for both animations turns off the default transition.
        activity.overridePendingTransition(0, 0);
    }
}
