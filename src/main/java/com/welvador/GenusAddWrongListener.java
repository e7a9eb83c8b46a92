package com.welvador;

/**
 * Adds every entry marked "wrong" to the memory list and flags it with inMemoryList "yes".
 */
public final class GenusAddWrongListener implements ConfirmDialog.ConfirmListener {
    public final GenusActivity activity;

    public GenusAddWrongListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        GenusActivity act = activity;

        for (int i = 0; i < 30; i++) {
            // A wrong word already on the list is left there (the toggle would take it off).
            if (act.wordEntries.get(i).result.equals("wrong") && !act.wordEntries.get(i).inMemoryList.equals("yes")) {
                act.memoryDatabase.toggleMemoryList(act.wordEntries.get(i), act.mode, act.thisActivity);
                act.wordEntries.get(i).inMemoryList = "yes";
            }
        }
        // Refreshes the current card's memory-list state only when that card was one of those
        // added.
        if(act.currentWord.result.equals("wrong")) {
            act.setMemoryListed(true);
        }
    }
}
