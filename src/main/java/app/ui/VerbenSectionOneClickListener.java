/*
 * Opens the first section of the verb screen by passing sectionOne and its number 1 to
 * openSection.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenSectionOneClickListener implements View.OnClickListener {
    public final VerbenActivity activity;

    public VerbenSectionOneClickListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openSection(activity.sectionOne, 1);
    }
}
