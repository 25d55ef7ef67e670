/*
 * Shows an optional single header view followed by question rows. Adapter positions map to
 * question indexes by subtracting the header count. View type 1 is the header and 0 is a question,
 * and clicks report the question index, not the adapter position.
 */
package com.galvino.hardhittercharge.personinfo.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.UserBalanceQuestionBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额页列表：头部（余额与入口）之后是常见问题，点击问题回调其在问题列表中的位置。
 */
public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private View headerView;
    /**
     * Replaced as a whole by setData; it starts empty so the count is valid before data arrives.
     */
    private List<UserBalanceQuestionBean.QuestionData> data = new ArrayList<>();
    private HHDOnRecycleItemClickListener onItemChildClickListener;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setData(List<UserBalanceQuestionBean.QuestionData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(HHDOnRecycleItemClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    private int headerCount() {
        // There is at most one header, so positions shift by 0 or 1.
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the one headerView instance instead of inflating a new view.
        View view = viewType == 1 ? headerView
                : LayoutInflater.from(context).inflate(R.layout.item_balance_question, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding; its content is managed by whoever supplied the view.
        if (position < headerCount()) {
            return;
        }
        // With a header, adapter position 3 maps to question index 2; without one the two are
        // equal. The index is fixed at bind time and captured by the click handler.
        final int index = position - headerCount();
        ((TextView) holder.itemView.findViewById(R.id.question_title)).setText(data.get(index).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onClick(v, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }
}
