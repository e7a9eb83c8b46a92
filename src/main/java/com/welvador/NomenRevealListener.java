/*
 * Runs when revealing the answers in NomenActivity is confirmed. It marks unanswered cards among
 * the first 30 as wrong, shows every card's note, locks the four answer buttons, then calls
 * showCard on currentIndex and refreshState. When ACard.wrongCount is nonzero, it chains a second
 * confirmation whose NomenAddWrongListener puts the wrong cards on the memory list.
 */
package com.welvador;

public final class NomenRevealListener implements ConfirmDialog.ConfirmListener {
    public final NomenActivity activity;

    public NomenRevealListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        NomenActivity act = activity;

        // Assumes at least 30 cards. A result of "no" means the card was never answered; it
        // becomes "wrong" and increments the static ACard.wrongCount.
        for (int i = 0; i < 30; i++) {
            ACard card = act.cards.get(i);
            if (card.result.equals("no")) {
                card.result = "wrong";
                ACard.wrongCount++;
            }
            act.cards.get(i).showNote = true;
        }
        act.answersShown = true;
        // Answer buttons no longer react once the answers are shown
        act.firstAnswerButton.setClickable(false);
        act.firstAnswerButton.setFocusable(false);
        act.secondAnswerButton.setClickable(false);
        act.secondAnswerButton.setFocusable(false);
        act.thirdAnswerButton.setClickable(false);
        act.thirdAnswerButton.setFocusable(false);
        act.fourthAnswerButton.setClickable(false);
        act.fourthAnswerButton.setFocusable(false);

        // wrongCount is static and not reset here, so its value also depends on earlier updates.
        if (ACard.wrongCount != 0) {
            // When reached from the OK button, the first popup was already dismissed and
            // currentDialog cleared, so this one can open.
            act.confirmDialog = new ConfirmDialog(act.thisActivity);
            String alertTitle = act.getResources().getString(R.string.txt_alert_add_wrong_title);
            String alertMessage = act.getResources().getString(R.string.txt_alert_add_wronganswers);
            act.confirmDialog.showConfirm(alertTitle, alertMessage);
            act.confirmDialog.confirmListener = new NomenAddWrongListener(act);
        }
        act.showCard(act.currentIndex);
        act.refreshState();
    }
}
