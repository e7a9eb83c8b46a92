/*
 * Passes each change of the search text to the filter of the activity's word adapter; submitting
 * adds nothing of its own.
 */
package app.ui;

import android.widget.SearchView;

import com.welvador.VerbenSearchActivity;

// Filters the verb list as the search text changes
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final VerbenSearchActivity activity;

    public SearchQueryListener(VerbenSearchActivity verbenSearchActivity) {
        activity = verbenSearchActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filter.filter works off the UI thread and publishes its results later, so the list
        // updates after this returns.
        activity.wordAdapter.getFilter().filter(newText);
        return false;
    }
}
