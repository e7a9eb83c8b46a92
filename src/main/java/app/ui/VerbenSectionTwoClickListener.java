/*
 * Opens the second section of the verb screen by passing sectionTwo and its number 2 to
 * openSection.
 */
package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

public final class VerbenSectionTwoClickListener implements View.OnClickListener {
    public final VerbenActivity activity;

    public VerbenSectionTwoClickListener(VerbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openSection(activity.sectionTwo, 2);
    }
}
