/*
 * Toggles the current verb card in the memory list, flips the card's answer text and passes the
 * database's result to setMemoryListed.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenAnswerClickListener implements View.OnClickListener
{
    public final VerbenActivity activity;

    public VerbenAnswerClickListener(VerbenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        boolean answer;
        // Mode 8 keys the list by mixedMode instead of mode.
        if (this.activity.mode == 8)
            answer = this.activity.memoryDatabase.toggleMemoryList(this.activity.currentCard, this.activity.mixedMode, this.activity.context);
        else
            answer = this.activity.memoryDatabase.toggleMemoryList(this.activity.currentCard, this.activity.mode, this.activity.context);
        // Only "no" becomes "yes"; any other text, "yes" included, becomes "no".
        this.activity.currentCard.answerText = this.activity.currentCard.answerText.equals("no") ? "yes" : "no";
        this.activity.setMemoryListed(answer);
    }
}
