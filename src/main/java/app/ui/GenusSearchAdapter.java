/*
 * List adapter for the search screen. It shows each string in the stock one-line list row and sets
 * the row's text size from a dimension resource.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvador.GenusSearchActivity;
import com.welvador.R;

import java.util.ArrayList;

public final class GenusSearchAdapter extends ArrayAdapter<String>
{
    public final GenusSearchActivity activity;

    public GenusSearchAdapter(GenusSearchActivity activity, Context context, ArrayList list)
    {
        super(context, android.R.layout.simple_list_item_1, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = super.getView(position, convertView, parent);
        TextView textView = (TextView)v.findViewById(android.R.id.text1);
        // getDimension returns a value already scaled to pixels, so the size is applied as raw
        // pixels. This keeps it from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX ,(activity.getResources().getDimension(R.dimen.sl_item_text_size)));
        return v;
    }
}
