/*
 * Binds WordItem entries to three-column rows of infinitive, preterite and participle, reusing
 * recycled rows through a RowViewHolder kept in each row's tag. Each bind plays a slide animation
 * whose direction depends on whether the row lies below or above the previously bound one, which
 * is tracked in selectedPosition. Tapping any of the three cells opens an online translation of
 * the entry's zu-infinitive from German into the device language. The entry is found through the
 * position stored in the tapped cell's tag.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvador.R;

import java.util.ArrayList;

public final class WordListAdapter extends ArrayAdapter implements View.OnClickListener {

    /**
     * The same list is handed to the ArrayAdapter superclass in the constructor, so both read the
     * same entries.
     */
    public ArrayList<WordItem> items;
    /**
     * Position of the row bound most recently; it starts at -1 so that row 0 counts as greater and
     * slides up from the bottom.
     */
    public int selectedPosition = -1;
    public Context context;

    /**
     * Caches a row's three TextViews in the row's tag, so a recycled row skips the findViewById
     * calls.
     */
    public static final class RowViewHolder {

        public TextView infinitiveView, preteriteView, participleView;
    }

    public WordListAdapter(ArrayList<WordItem> items, Context context) {
        super(context, R.layout.listview_row_item, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RowViewHolder viewHolder;
        WordItem wordItem = items.get(position);

        // Only a newly inflated row gets its views looked up and its text size set; a recycled row
        // carries both over through its tag.
        if (convertView == null) {
            viewHolder = new RowViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_row_item, parent, false);
            viewHolder.infinitiveView = convertView.findViewById(R.id.textViewInf);
            viewHolder.preteriteView = convertView.findViewById(R.id.textViewPraet);
            viewHolder.participleView = convertView.findViewById(R.id.textViewPartizip);
            // Extra-large screens get 22 sp text and every other size class gets 14 sp; masking
            // screenLayout keeps only the size bits and drops the other layout flags.
            if ((getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                viewHolder.infinitiveView.setTextSize(22);
                viewHolder.preteriteView.setTextSize(22);
                viewHolder.participleView.setTextSize(22);
            } else {
                viewHolder.infinitiveView.setTextSize(14);
                viewHolder.preteriteView.setTextSize(14);
                viewHolder.participleView.setTextSize(14);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RowViewHolder) convertView.getTag();
        }


        // Example: after binding row 5, row 6 plays up_from_bottom and row 4 plays down_from_top;
        // binding row 5 again is not greater, so it also uses down_from_top.
        Animation animation = AnimationUtils.loadAnimation(this.context, (position > selectedPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        convertView.startAnimation(animation);
        selectedPosition = position;

        viewHolder.infinitiveView.setText(wordItem.infinitive);

        viewHolder.preteriteView.setText(wordItem.preterite);

        viewHolder.participleView.setText(wordItem.participle);

        // Listener and tags are set on every bind because a recycled row's cells still hold the
        // position of the entry they showed before.
        viewHolder.infinitiveView.setOnClickListener(this);
        viewHolder.infinitiveView.setTag(position);
        viewHolder.preteriteView.setOnClickListener(this);
        viewHolder.preteriteView.setTag(position);
        viewHolder.participleView.setOnClickListener(this);
        viewHolder.participleView.setTag(position);

        return convertView;
    }

    @Override
    public final void onClick(View view) {
        // The tag holds the boxed position; it is read back as an int through its string form.
        final int pos = Integer.parseInt(view.getTag().toString());
        String infinitiveTxt = items.get(pos).infinitive;
        // Example: sich waschen splits into sich and waschen, giving sich zu waschen, while a
        // single word such as gehen gives zu gehen; words after the second are not included.
        String[] parts = infinitiveTxt.split("\\s+");
        String resultInf;
        if (parts.length > 1) resultInf = parts[0] + " zu " + parts[1];
        else resultInf = "zu " + infinitiveTxt;
        final String ONLINE_TRANSLATION_SERVER = "https://translate.google.de/?sl=%s&tl=%s&text=%s" + "&op=translate";
        final String GERMAN = "de";
        // API level 24 (N) and above read the first entry of the locale list, and older versions
        // read the single locale field; both give a language code such as en.
        String currentLang = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? context.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage() : context.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        // sl is fixed to de, tl is the device language and text is the built phrase.
        String webAddrOnline = String.format(ONLINE_TRANSLATION_SERVER, GERMAN, currentLang, resultInf);
        Intent toTranslateIntent = new Intent( Intent.ACTION_VIEW, Uri.parse(webAddrOnline));
        // NEW_TASK is required because the launch goes through the application context rather than
        // an activity; NO_HISTORY keeps the translation page off the back stack once the user
        // leaves it.
        toTranslateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET  | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(toTranslateIntent);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are simply the positions, matching getItem, which returns the entry at that same
        // index.
        return position;
    }
}
