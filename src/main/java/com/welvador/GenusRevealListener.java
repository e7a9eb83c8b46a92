package com.welvador;

import app.ui.WordEntry;

/**
 * Reveal-all confirmation for the genus quiz. It marks every unanswered entry wrong, flags every
 * entry learned and locks the three answer buttons.
 */
public final class GenusRevealListener implements ConfirmDialog.ConfirmListener {
    public final GenusActivity activity;

    public GenusRevealListener(GenusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        GenusActivity act = activity;

        // Assumes wordEntries holds at least 30 entries; get throws otherwise.
        for (int j = 0; j < 30; j++) {
            WordEntry wordEntry = act.wordEntries.get(j);
            // An entry still at "no" was never answered. It becomes "wrong" and is counted in the
            // static WordEntry.wrongCount.
            if (wordEntry.result.equals("no")) {
                wordEntry.result = "wrong";
                WordEntry.wrongCount++;
            }
            String solution;
            // secondArticle "no" means there is no second article. Otherwise, for example, "der" and "die"
            // with "Leiter" show "der/die Leiter".
            if (!wordEntry.secondArticle.equals("no")) {
                solution = wordEntry.article + "/" + wordEntry.secondArticle + " " + wordEntry.word;
            } else {
                solution = wordEntry.article + " " + wordEntry.word;
            }
            // This is overwritten on every pass, so the last entry's solution is what remains.
            act.solutionText.setText(solution);
            act.wordEntries.get(j).learned = true;
        }
        act.answersShown = true;
        act.firstAnswerButton.setClickable(false);
        act.firstAnswerButton.setFocusable(false);
        act.secondAnswerButton.setClickable(false);
        act.secondAnswerButton.setFocusable(false);
        act.thirdAnswerButton.setClickable(false);
        act.thirdAnswerButton.setFocusable(false);

        // wrongCount is static and not reset here. Any nonzero value offers to add the wrong
        // entries to the memory list.
        if (WordEntry.wrongCount != 0) {
            act.confirmDialog = new ConfirmDialog(act.thisActivity);
            String alertTitle = act.getResources().getString(R.string.txt_alert_add_wrong_title);
            String alertMessage = act.getResources().getString(R.string.txt_alert_add_wronganswers);
            act.confirmDialog.showConfirm(alertTitle, alertMessage);
            act.confirmDialog.confirmListener = new GenusAddWrongListener(act);
        }
        act.showItem(act.selectedPosition);
        act.refreshState();
    }
}
