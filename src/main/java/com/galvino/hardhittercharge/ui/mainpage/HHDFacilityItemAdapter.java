/*
 * RecyclerView adapter that shows each string of a list as one tag label. It keeps the caller's
 * list object itself, so the owner changes that same list in place and then calls reloadData to
 * redraw the rows. Assigning a new list elsewhere would leave the adapter reading the old one.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.ItemFacilityBinding;

import java.util.List;

public class HHDFacilityItemAdapter extends RecyclerView.Adapter<HHDFacilityItemAdapter.FacilityViewHolder>{

    private List<String> facilities;

    public HHDFacilityItemAdapter(List<String> data){
        this.facilities = data;

    };

    static class FacilityViewHolder extends RecyclerView.ViewHolder {
        private ItemFacilityBinding binding;

        public FacilityViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is taken from the station_tag_content_view child, not from the row root,
            // so item_facility must contain a view with that id.
            binding = ItemFacilityBinding.bind(itemView.findViewById(R.id.station_tag_content_view));
        }

        @SuppressLint("DefaultLocale")
        public void bind(String item, Boolean isHaveMore) {
            binding.stationTagName.setText(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FacilityViewHolder holder, int position){
        // The second argument is true only for the last row; with three tags, only position 2 gets
        // true.
        holder.bind(facilities.get(position), position == facilities.size() - 1);
    }

    @NonNull
    @Override
    public FacilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility, parent, false);
        return new FacilityViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return facilities.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reloadData(){
        // Redraws every row, since the caller gives no hint of which items changed.
        this.notifyDataSetChanged();
    }
}
