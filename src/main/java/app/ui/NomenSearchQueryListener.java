/*
 * Filters the search screen's word list on every text change and leaves submission to the
 * SearchView.
 */
package app.ui;

import android.widget.SearchView;

import com.welvador.NomenSearchActivity;

public final class NomenSearchQueryListener implements SearchView.OnQueryTextListener
{
    public final NomenSearchActivity activity;

    public NomenSearchQueryListener(NomenSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query)
    {
        // Returning false lets the SearchView run its default submit handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText)
    {
        // Filter.filter works asynchronously, so the list updates after this call returns.
        this.activity.wordAdapter.getFilter().filter(newText);
        return false;
    }
}
