package app.ui;

import android.view.View;

import com.welvador.RulesVerbformenActivity;

/*
 * Ermittle ob ein Versteckter TextView-Container zu sehen sein soll
 * oder verschwinden soll
 */
public final class VerbformToggleListener implements View.OnClickListener {

    public final RulesVerbformenActivity activity;

    public VerbformToggleListener(RulesVerbformenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The chapter is recorded on every click, collapsing included.
        activity.chapterSelected = "chapterOne";
        /*
         * Ueberpruefe ob Container verborgen ist
         * und mache ihn je nach dem sichtbar oder verschwinden
         */
        if (activity.isHiddenOne) {
            // A true isHiddenOne means the container is about to be shown, not that it is
            // expanded now; the flag flips afterwards, so every click alternates.
            ViewAnimations.fadeIn(activity.hiddenContainerOne);
            activity.animateArrowDown();
        } else {
            activity.hiddenContainerOne.setVisibility(View.GONE);
            activity.animateArrowUp();
        }
        activity.isHiddenOne = !activity.isHiddenOne;
    }
}
