/*
 * Wraps the views of a question list overlay. The constructor looks them up from the activity,
 * wires the close button and the dimmed backdrop to close handlers, and sizes the list container
 * from the screen size passed in. hide fades the overlay and shrinks the container. updateCounters
 * fills the total, right and wrong counters.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvador.R;

public final class QuestionListView {
  public Point screenSize;
  public FrameLayout mainLayout;
  public ConstraintLayout listContainer;
  public ListView questionList;
  public RelativeLayout dimLayout;
  /**
   * Set in both branches to 60% of the screen height, e.g. 1152px on a 1920px tall screen.
   */
  public float maxListHeight;
  public boolean visible = false;
  public LinearLayout rightContainer;
  public LinearLayout wrongContainer;
  public TextView completeCounter;
  public TextView rightCounter;
  public TextView wrongCounter;

  public QuestionListView(Activity activity, Point screenSize) {
    this.mainLayout = activity.findViewById(R.id.mainQuestionList);
    this.listContainer = activity.findViewById(R.id.questionListContainer);
    this.questionList = activity.findViewById(R.id.questionList);
    this.dimLayout = activity.findViewById(R.id.dimLayoutQustion);
    this.rightContainer = activity.findViewById(R.id.containerRight);
    this.wrongContainer = activity.findViewById(R.id.containerWrong);
    this.completeCounter = activity.findViewById(R.id.counterComplete);
    this.rightCounter = activity.findViewById(R.id.counterRight);
    this.wrongCounter = activity.findViewById(R.id.counterWrong);

    RelativeLayout closeList = activity.findViewById(R.id.closeQListBtn);
    closeList.setOnClickListener(new QuestionListCloseClickListener(this));
    dimLayout.setOnClickListener(new QuestionListOutsideClickListener(this));

    this.screenSize = screenSize;
    // Extra large screens get a smaller share of the display
    if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
      FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) listContainer.getLayoutParams();
      // E.g. a 1080x1920 screen gives a container 1440px high and 702px wide.
      frameParams.height = (int) (this.screenSize.y * 0.75);
      frameParams.width = (int) (this.screenSize.x * 0.65);
      maxListHeight = this.screenSize.y * 0.6f;
      listContainer.setLayoutParams(frameParams);
    } else {
      FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) listContainer.getLayoutParams();
      // Other screen sizes use 88% by 90%, e.g. 1080x1920 gives 1689px high (1689.6 truncated by
      // the cast) and 972px wide.
      frameParams.height = (int) (this.screenSize.y * 0.88);
      frameParams.width = (int) (this.screenSize.x * 0.9);
      maxListHeight = this.screenSize.y * 0.6f;
      listContainer.setLayoutParams(frameParams);
      // Shifts the container down by 15dp, rounded to whole pixels: at density 2.625 that is
      // 39.375, so 39px. The density comes from system metrics, not the activity's resources.
      listContainer.setTranslationY(Math.round(15 * Resources.getSystem().getDisplayMetrics().density));
    }
  }

  /**
   * Both animations start together. visible turns false at once, before the 200ms fade ends, so a
   * check of it right after sees the overlay as closed while it is still fading.
   */
  public final void hide() {
    mainLayout.animate()
        .alpha(0.f)
        .setDuration(200)
        .setListener(new HideOnAnimationEndListener(mainLayout));
    ViewAnimations.shrinkAndFade(listContainer);
    visible = false;
  }

  public final void updateCounters(int completeCount, int rightCount, int wrongCount) {
    // findViewById returns null for an id absent from the layout; the counters change only if all
    // three exist, otherwise the call does nothing.
    if (completeCounter != null && rightCounter != null && wrongCounter != null) {
      completeCounter.setText(String.valueOf(completeCount));
      rightCounter.setText(String.valueOf(rightCount));
      wrongCounter.setText(String.valueOf(wrongCount));
    }
  }
}
