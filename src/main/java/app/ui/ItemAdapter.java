package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public final class ItemAdapter extends c1.a_2
{
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public ConstraintLayout container;
    public LinearLayout row;
    public final List<RulePage> items;
    public final Context context;

    public ItemAdapter(List<RulePage> items, Context context)
    {
        // The caller's list is stored by reference, so later changes to it change the count.
        this.items = items;
        this.context = context;
    }

    /**
     * Item count is the size of the rule page list.
     */
    @Override
    public final int a()
    {
        return this.items.size();
    }
}
