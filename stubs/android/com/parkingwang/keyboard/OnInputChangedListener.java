// Stand-in for the parkingwang plate keyboard (com.parkingwang:keyboard, not served by any registry):
// told when the plate number in the input view changes and when it is complete.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
