/*
 * Adapter for member level cards. Each card is inflated from item_member_card and filled by
 * CardHolder.bind with name, date and point. CardHolder is package-visible, so PointCardAdapter
 * reuses the same holder and binding. The list is read on every bind and count, so changes to it
 * show after a notify call on this adapter.
 */
package com.galvino.hardhittercharge.personinfo.memberCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.MemberCenterLevelCardBean;

import java.util.List;

/**
 * 会员等级卡片：每张显示名称、日期和积分。列表按引用持有。
 */
public class LevelCardAdapter extends RecyclerView.Adapter<LevelCardAdapter.CardHolder> {
    private final List<MemberCenterLevelCardBean> cards;

    public LevelCardAdapter(List<MemberCenterLevelCardBean> cards) {
        this.cards = cards;
    }

    /**
     * Finds its three text views once at creation, so a recycled row only has its text reset in
     * bind.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name, date, point;

        CardHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.card_name);
            date = itemView.findViewById(R.id.card_date);
            point = itemView.findViewById(R.id.card_point);
        }

        void bind(MemberCenterLevelCardBean card) {
            name.setText(card.getName());
            date.setText(card.getDate());
            point.setText(String.valueOf(card.getPoint()));
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
