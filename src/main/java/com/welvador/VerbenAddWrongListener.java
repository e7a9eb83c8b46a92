/*
 * Puts each of the first 30 cards in VerbenActivity whose result is "wrong" on the memory list for
 * currentLevel and marks it with answerText "yes". If the current card is wrong, it also calls
 * setMemoryListed(true) for it.
 */
package com.welvador;

public final class VerbenAddWrongListener implements ConfirmDialog.ConfirmListener {
    public final VerbenActivity activity;

    public VerbenAddWrongListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        VerbenActivity act = activity;

        for (int i = 0; i < 30; i++) {
            // A card already on the list is skipped: the toggle would take it off again.
            if (act.cards.get(i).result.equals("wrong") && !act.cards.get(i).answerText.equals("yes")) {
                act.memoryDatabase.toggleMemoryList(act.cards.get(i), act.currentLevel, act.thisActivity);
                act.cards.get(i).answerText = "yes";
            }
        }
        if (act.currentCard.result.equals("wrong")) {
            act.setMemoryListed(true);
        }
    }
}
