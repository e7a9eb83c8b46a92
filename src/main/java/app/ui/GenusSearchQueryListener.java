/*
 * Filters the search screen's adapter each time the query text changes. Submitting the query does
 * nothing extra.
 */
package app.ui;

import android.widget.SearchView;

import com.welvador.GenusSearchActivity;

public final class GenusSearchQueryListener implements SearchView.OnQueryTextListener
{
    public final GenusSearchActivity activity;

    public GenusSearchQueryListener(GenusSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(final String s)
    {
        activity.adapter.getFilter().filter(s);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(final String s)
    {
        return false;
    }
}
