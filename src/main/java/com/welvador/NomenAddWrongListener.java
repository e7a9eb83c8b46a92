package com.welvador;

/**
 * Adds every card marked "wrong" that is not on the memory list yet to it and sets its answerText
 * to "yes".
 */
public final class NomenAddWrongListener implements ConfirmDialog.ConfirmListener {
    public final NomenActivity activity;

    public NomenAddWrongListener(NomenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        NomenActivity act = activity;

        for (int i = 0; i < 30; i++) {
            if (act.cards.get(i).result.equals("wrong") && !act.cards.get(i).answerText.equals("yes")) {
                act.memoryDatabase.toggleMemoryList(act.cards.get(i), act.currentLevel, act.thisActivity);
                act.cards.get(i).answerText = "yes";
            }
        }
        // Updates the current card's memory-list indicator only when that card was among those
        // added.
        if (act.currentCard.result.equals("wrong")) {
            act.refreshCard(true);
        }
    }
}
