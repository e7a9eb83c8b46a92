/*
 * Binds the question-list overlay views of an activity and sizes the panel to the screen. The
 * constructor finds the views, makes both the close button and the dim layout close the panel, and
 * scales the container by screen class. hide fades the overlay out and shrinks the container.
 * updateCounters writes the three tallies.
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

// Question-list panel with complete/right/wrong counters
public final class QuestionListPanel {
    /**
     * Used as pixel dimensions when the container's width and height are computed.
     */
    public Point screenSize;
    public FrameLayout mainLayout;
    public ConstraintLayout containerLayout;
    public ListView questionList;
    /**
     * Set to 60% of the screen height in both branches; for example, a height of 1920 gives
     * 1152.0.
     */
    public float panelScale;
    public RelativeLayout dimLayout;
    /**
     * Within this class only hide writes it, setting it to false.
     */
    public boolean visible = false;
    public LinearLayout rightContainer;
    public LinearLayout wrongContainer;
    public TextView completeCounter;
    public TextView rightCounter;
    public TextView wrongCounter;

    /**
     * The close button and dim layout ids must exist in the activity's layout, or the
     * setOnClickListener calls fail on null; a missing counter view is tolerated by
     * updateCounters.
     */
    public QuestionListPanel(Activity activity, Point screenSize) {
        mainLayout = (FrameLayout) activity.findViewById(R.id.mainQuestionList);
        containerLayout = (ConstraintLayout) activity.findViewById(R.id.questionListContainer);
        questionList = (ListView) activity.findViewById(R.id.questionList);
        dimLayout = (RelativeLayout) activity.findViewById(R.id.dimLayoutQustion);
        rightContainer = (LinearLayout) activity.findViewById(R.id.containerRight);
        wrongContainer = (LinearLayout) activity.findViewById(R.id.containerWrong);
        completeCounter = (TextView) activity.findViewById(R.id.counterComplete);
        rightCounter = (TextView) activity.findViewById(R.id.counterRight);
        wrongCounter = (TextView) activity.findViewById(R.id.counterWrong);

        ((RelativeLayout) activity.findViewById(R.id.closeQListBtn)).setOnClickListener(new HostClickListener(this));
        dimLayout.setOnClickListener(new QuestionListDismissListener(this));
        this.screenSize = screenSize;

        FrameLayout.LayoutParams params;
        // Extra-large screens get a relatively smaller panel with no vertical offset.
        if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
            // Extra-large example: a 1600 x 2560 screen gives a height of 1920 and a width of
            // 1040.
            params.height = (int) (screenSize.y * 0.75d);
            params.width = (int) (screenSize.x * 0.65d);
            panelScale = screenSize.y * 0.6f;
            containerLayout.setLayoutParams(params);
        } else {
            params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
            // Example: a 1080 x 1920 screen gives a height of 1689 (from 1689.6, truncated) and a
            // width of 972. The 15 dp shift below is 45 px at density 3.
            params.height = (int) (screenSize.y * 0.88d);
            params.width = (int) (screenSize.x * 0.9d);
            panelScale = screenSize.y * 0.6f;
            containerLayout.setLayoutParams(params);
            containerLayout.setTranslationY(Math.round(15.0f * Resources.getSystem().getDisplayMetrics().density));
        }
    }

    public void hide() {
        // visible is cleared at once, before the 200 ms fade ends; the alpha fade and the
        // container shrink run at the same time.
        mainLayout.animate().alpha(0.0f).setDuration(200L).setListener(new HideOnAnimationEndListener(mainLayout));
        ViewAnimations.shrinkAndFade(containerLayout);
        visible = false;
    }

    public void updateCounters(int complete, int right, int wrong) {
        // If any of the three counter views was not found, none of them is updated.
        if (completeCounter == null || rightCounter == null || wrongCounter == null) return;
        completeCounter.setText(String.valueOf(complete));
        rightCounter.setText(String.valueOf(right));
        wrongCounter.setText(String.valueOf(wrong));
    }
}
