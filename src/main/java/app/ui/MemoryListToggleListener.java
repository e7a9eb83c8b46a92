package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

// Toggles the current card's memory-list flag between "yes" and "no"
public final class MemoryListToggleListener implements View.OnClickListener {
    public final NomenActivity activity;

    public MemoryListToggleListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 8 passes modeEightOption instead of mode. The result (now on the memory list) is
        // computed before the flag flips and is only passed on to refreshCard.
        boolean correct = activity.mode == 8
            ? activity.memoryDatabase.toggleMemoryList(activity.currentCard, activity.modeEightOption, activity.context)
            : activity.memoryDatabase.toggleMemoryList(activity.currentCard, activity.mode, activity.context);
        // Only "no" becomes "yes"; every other value, including "yes", becomes "no".
        if (activity.currentCard.answerText.equals("no")) {
            activity.currentCard.answerText = "yes";
        } else {
            activity.currentCard.answerText = "no";
        }
        activity.refreshCard(correct);
    }
}
