/*
 * Click handler that smoothly scrolls the prepositions rules page to chapter four's container. It
 * uses the container's x position and its y position minus getTenDpInPixels(), so the scroll stops
 * a little above the container.
 */
package app.ui;

import android.view.View;

import com.welvador.RulesPrepositionsActivity;

public final class PrepositionsScrollChapterFourClick implements View.OnClickListener
{
    public final RulesPrepositionsActivity activity;

    public PrepositionsScrollChapterFourClick(final RulesPrepositionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final RulesPrepositionsActivity activity = this.activity;
        activity.scrollView.smoothScrollTo((int)activity.containerFour.getX(), (int)this.activity.containerFour.getY() - RulesPrepositionsActivity.getTenDpInPixels());
    }
}
