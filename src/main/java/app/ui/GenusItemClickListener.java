/*
 * Tapping an entry in the genus screen's list shows that item, then clears the list's visible flag
 * and hides the list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.welvador.GenusActivity;

public final class GenusItemClickListener implements AdapterView.OnItemClickListener
{
    public final GenusActivity activity;

    public GenusItemClickListener(GenusActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The stored position is what GenusAnimationListener shows when its animation ends.
        this.activity.selectedPosition = position;
        this.activity.showItem(position);
        this.activity.itemList.visible = false;
        this.activity.itemList.hide();
    }
}
