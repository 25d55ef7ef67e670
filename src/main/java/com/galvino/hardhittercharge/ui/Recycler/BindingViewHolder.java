/*
 * Keeps a ViewBinding next to the row it inflated, so binding code can reach typed child views.
 */
package com.galvino.hardhittercharge.ui.Recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    private T binding;

    /**
     * Passes the binding's root as the item view; the View-only constructor leaves binding null.
     */
    public BindingViewHolder(T binding) {
        this(binding.getRoot());
        this.binding = binding;
    }

    public BindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public T getBinding() {
        return binding;
    }
}
