/*
 * Callback for a click on a list item, giving the clicked view and its position.
 */
package com.galvino.hardhittercharge.listeners;

import android.view.View;

public interface HHDOnRecycleItemClickListener {
    void onClick(View view, int position);
}
