/*
 * Adapter for member point cards that shares LevelCardAdapter's CardHolder, layout and bind, so
 * point and level cards are filled the same way and only the list differs. The list is kept by
 * reference and read on every bind and count.
 */
package com.galvino.hardhittercharge.personinfo.memberCenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.MemberCenterLevelCardBean;

import java.util.List;

/**
 * 会员积分卡片，四列网格中的一格，内容同等级卡片。
 */
public class PointCardAdapter extends RecyclerView.Adapter<LevelCardAdapter.CardHolder> {
    private final List<MemberCenterLevelCardBean> cards;

    public PointCardAdapter(List<MemberCenterLevelCardBean> cards) {
        this.cards = cards;
    }

    @NonNull
    @Override
    public LevelCardAdapter.CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LevelCardAdapter.CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LevelCardAdapter.CardHolder holder, int position) {
        // Any change to bind or to the card layout in LevelCardAdapter also changes these cards.
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
