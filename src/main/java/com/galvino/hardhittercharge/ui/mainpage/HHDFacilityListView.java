/*
 * Compound view that inflates the facility layout into itself and shows tag strings in its
 * RecyclerView through HHDFacilityItemAdapter. The adapter is handed this view's own data list, so
 * updateData clears and refills that same list before asking the adapter to redraw.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;

import java.util.ArrayList;
import java.util.List;

public class HHDFacilityListView extends RelativeLayout {
    private final View view;
    private HHDFacilityItemAdapter adapter;
    private RecyclerView recyclerView;
    private  List<String> data = new ArrayList<>();

    public HHDFacilityListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With this as root, inflate attaches the layout and returns the root, so view is this
        // layout itself.
        view = RelativeLayout.inflate(context, R.layout.custom_facility_view, this);
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        recyclerView = view.findViewById(R.id.facility_recycle_view);
        adapter = new HHDFacilityItemAdapter(data);
        recyclerView.setAdapter(adapter);
    }

    public void updateData(List<String> newData){
        this.data.clear();
        // Copying the items means a fixed-size or caller-owned list can be passed in without being
        // kept or changed.
        this.data.addAll(newData);
        adapter.reloadData();
    }

    public View getmView() {
        return view;
    }
}
