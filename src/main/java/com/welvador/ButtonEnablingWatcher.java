/*
 * Keeps a button enabled only while a watched text field holds at least one character, checking
 * again after each edit.
 */
package com.welvador;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class ButtonEnablingWatcher implements TextWatcher {
    public final Button button;
    public final EditText editText;

    public ButtonEnablingWatcher(Button button, EditText editText) {
        this.button = button;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the stored field's own length rather than s, so an emptied field (length 0)
        // disables the button and any text enables it.
        button.setEnabled(editText.length() != 0);
    }
}
