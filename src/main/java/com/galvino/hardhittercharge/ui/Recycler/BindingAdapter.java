/*
 * Generic RecyclerView adapter base whose view holders each carry a ViewBinding of type T.
 */
package com.galvino.hardhittercharge.ui.Recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BindingAdapter<T extends ViewBinding> extends RecyclerView.Adapter<BindingViewHolder<T>> {
}
