/*
 * Holds only a selection flag, which is false until setChecked(true) is called.
 */
package com.eltano.pcchandra.model;

public class WishlistModel {

    private boolean isChecked;

    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
