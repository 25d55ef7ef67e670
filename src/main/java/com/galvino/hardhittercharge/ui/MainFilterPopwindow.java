/*
 * Shows one tab's option strings in a full-screen popup list, colours the selected row, and
 * reports each tap to a callback. selectedIndex is state shared by the popup and its inner
 * adapter: a tap toggles it, refreshes every row, then passes the tab type, a 1-based number, the
 * 0-based index, whether the row is now selected and the row text to MainFilterCallback. A tap on
 * a row does not close the popup; only a touch on the root view or outside the window does.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.DialogMainFliterBinding;
import com.galvino.hardhittercharge.databinding.ItemMainPopPanelBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;

import java.util.List;

/**
 * 排序/筛选下拉列表：显示一个 Tab 的选项，标出当前选中项，点击后回调。
 * 再次点击已选中项表示取消选中。
 */
public class MainFilterPopwindow extends PopupWindow {

    private Activity activity;
    private List<String> options;
    /**
     * Passed back unchanged as the first callback argument, so one callback can serve several
     * tabs.
     */
    private int type;
    private int selectedIndex;
    private MainFilterCallback callback;

    /**
     * @param type          0、“全部” Tab  1、“距离” Tab  2、“费用” Tab，原样回传
     * @param selectedIndex 当前选中项的下标，-1 表示未选中
     */
    public MainFilterPopwindow(@NonNull Activity activity, List<String> options, int type, int selectedIndex, MainFilterCallback callback) {
        super(activity);
        this.activity = activity;
        this.options = options;
        this.type = type;
        this.selectedIndex = selectedIndex;
        this.callback = callback;

        DialogMainFliterBinding binding = DialogMainFliterBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 点击列表以外的区域关闭弹窗
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = binding.rvMatchStationListFliter;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new FilterAdapter());
    }

    private class FilterAdapter extends RecyclerView.Adapter<ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(ItemMainPopPanelBinding.inflate(activity.getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            final int index = position;
            holder.binding.nameText.setText(options.get(index));
            // Only the row equal to selectedIndex gets the highlight colour; with -1 no row does.
            holder.binding.nameText.setTextColor(activity.getResources().getColor(
                    index == selectedIndex ? R.color.x3196f9 : R.color.x303133));
            holder.binding.getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // 点击已选中项则取消选中
                    boolean selected = index != selectedIndex;
                    selectedIndex = selected ? index : -1;
                    // A full refresh is used because both the previously highlighted row and the
                    // tapped row change colour.
                    notifyDataSetChanged();
                    if (callback != null) {
                        // position 为过滤项编号（从 1 开始，0 表示不过滤），filterType 为列表下标
                        callback.itemClick(type, index + 1, index, selected, options.get(index));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder reaches the row's views without lookups.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        ItemMainPopPanelBinding binding;

        ItemHolder(ItemMainPopPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the caller; itemClick runs after selectedIndex has been updated and the
     * refresh requested, so the popup already shows the new state.
     */
    public interface MainFilterCallback {

        /**
         * @param type       弹窗所属 Tab
         * @param position   过滤项编号，下标加 1
         * @param filterType 选项在列表中的下标
         * @param selected   false 表示取消了选中
         * @param newValue   点击项的文字
         */
        void itemClick(int type, int position, int filterType, boolean selected, String newValue);
    }
}
