package app.ui;

import android.view.View;

import com.welvador.VerbenActivity;

/**
 * One of the four preposition options on the verb card; number is the option's 1-based slot, as in
 * the Nomen twin's NomenPick{One..Four}Listener.
 */
public final class VerbenPickListener implements View.OnClickListener {
    public final VerbenActivity activity;
    public final int number;

    public VerbenPickListener(VerbenActivity activity, int number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        activity.pickAnswer(number);
    }
}
