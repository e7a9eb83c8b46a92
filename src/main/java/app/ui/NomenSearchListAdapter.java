/*
 * String list adapter on the platform's simple_list_item_1 row that, after the base class binds
 * each row, sets the row's text size from the sl_item_text_size dimension resource.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvador.NomenSearchActivity;
import com.welvador.R;

import java.util.ArrayList;

public final class NomenSearchListAdapter extends ArrayAdapter<String>
{
    public final NomenSearchActivity activity;

    public NomenSearchListAdapter(NomenSearchActivity activity, Context context, ArrayList<String> items)
    {
        super(context, android.R.layout.simple_list_item_1, items);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The base class reuses convertView, so the size is set on every call, recycled rows
        // included.
        View view = super.getView(position, convertView, parent);
        // In simple_list_item_1 the row root is itself the text1 TextView, so the lookup returns
        // the row.
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        // getDimension already returns pixels, so the size is not scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.sl_item_text_size));
        return view;
    }
}
