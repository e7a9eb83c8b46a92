package app.ui;

import android.view.View;

import com.welvador.NomenActivity;

public final class NomenStartClick implements View.OnClickListener
{
    public final NomenActivity activity;

    public NomenStartClick(NomenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        // The start button advances exactly as a downward swipe does, through nextCard.
        activity.nextCard(view);
    }
}
