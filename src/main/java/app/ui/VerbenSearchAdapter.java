/*
 * Lists strings for VerbenSearchActivity in the platform simple_list_item_1 layout, with each
 * row's text size taken from the sl_item_text_size dimension.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvador.R;
import com.welvador.VerbenSearchActivity;

import java.util.ArrayList;

public final class VerbenSearchAdapter extends ArrayAdapter<String> {

    public final VerbenSearchActivity activity;

    public VerbenSearchAdapter(final VerbenSearchActivity activity, Context context, ArrayList<String> items) {

        super(context, android.R.layout.simple_list_item_1, items);

        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        TextView textView = view.findViewById(android.R.id.text1);

        // getDimension returns pixels already scaled for the screen, so the size is applied as PX;
        // SP would scale it twice. Recycled rows have the size applied again on each call.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sl_item_text_size));

        return view;
    }
}
