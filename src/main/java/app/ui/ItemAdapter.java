/*
 * Pager adapter that turns a list of RulePage entries into pages. Each page is inflated from
 * item_rule_page and filled with the entry's image, title and description. It also gets an
 * ActivityLaunchClickListener for its position and is added to the pager, and it is removed again
 * when the pager destroys it. The page view itself is the key object the pager tracks.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.welvador.R;

import java.util.List;

public final class ItemAdapter extends PagerAdapter
{
    /**
     * These view fields are overwritten by every instantiateItem call, so they refer to the most
     * recently built page, not the one on screen.
     */
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public ConstraintLayout container;
    public LinearLayout row;
    public final List<RulePage> items;
    /**
     * Used for inflation and handed to each click listener, which casts it to Activity.
     */
    public final Context context;

    public ItemAdapter(List<RulePage> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    /**
     * Inflates one rule card, binds its RulePage and opens the matching rules screen on a tap.
     */
    @Override
    public final Object instantiateItem(ViewGroup parent, int position)
    {
        View page = LayoutInflater.from(context).inflate(R.layout.item_rule_page, parent, false);
        container = page.findViewById(R.id.container);
        icon = page.findViewById(R.id.icon);
        title = page.findViewById(R.id.title);
        subtitle = page.findViewById(R.id.subtitle);
        row = page.findViewById(R.id.row);
        RulePage item = items.get(position);
        icon.setImageResource(item.image);
        title.setText(item.title);
        subtitle.setText(item.description);
        // The position doubles as the listener's screen index, so list order must match its 0 to 5
        // mapping; any later position opens nothing.
        container.setOnClickListener(new ActivityLaunchClickListener(this, position));
        parent.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object)
    {
        parent.removeView((View) object);
    }
}
