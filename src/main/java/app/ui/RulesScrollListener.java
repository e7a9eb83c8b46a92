/*
 * Scrolls the rules screen to the second container when the attached view is clicked.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class RulesScrollListener implements View.OnClickListener {
  public final RulesPrepositionsActivity activity;

  public RulesScrollListener(RulesPrepositionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Subtracting the ten-dp value leaves that gap above the container.
    activity.scrollView.smoothScrollTo((int) activity.containerTwo.getX(),
        (int) activity.containerTwo.getY() - RulesPrepositionsActivity.getTenDpInPixels());
  }
}
