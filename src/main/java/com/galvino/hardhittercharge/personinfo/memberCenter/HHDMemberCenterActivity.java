/*
 * Shows the member center screen with two lists, level cards and point cards, built from fixed
 * sample data rather than a request. onCreate inflates the view binding and sets it as content.
 * initViews then sets the title and fills both lists. After that it attaches an adapter to each
 * list and adds spacing to the point list.
 */
package com.galvino.hardhittercharge.personinfo.memberCenter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.databinding.ActivityMemberCenterBinding;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.personInfo.MemberCenterLevelCardBean;

import java.util.ArrayList;
import java.util.List;

public class HHDMemberCenterActivity extends BaseActivity {

    private ActivityMemberCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMemberCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private RecyclerView cardRecyclerView;
    private RecyclerView pointRecyclerView;

    private List<MemberCenterLevelCardBean> levelCards = new ArrayList<>();
    private List<MemberCenterLevelCardBean> pointCards = new ArrayList<>();

    private void initViews() {
        initHeadLay("会员中心");
        cardRecyclerView = binding.cardRecyclerView;
        pointRecyclerView = binding.pointRecyclerView;

        TextView textView = binding.textView;

        // The lists are filled before the adapters are built around them, so the first layout
        // already has the rows without a notify call.
        initSampleData();

        LevelCardAdapter levelCardAdapter = new LevelCardAdapter(levelCards);
        cardRecyclerView.setAdapter(levelCardAdapter);

        PointCardAdapter pointCardAdapter = new PointCardAdapter(pointCards);
        pointRecyclerView.setAdapter(pointCardAdapter);


        // 设置网格间距为 10dp
        int spacing = (int) (10 * getResources().getDisplayMetrics().density);
        // Ten dp become pixels through the screen density, for example 20 px at density 2.0,
        // truncated by the int cast. The same value is passed for both spacing arguments.
        pointRecyclerView.addItemDecoration(new GridSpacingDecoration(4, spacing, spacing));
    }

    /**
     * One bean instance is added four times to levelCards and eight times to pointCards, so every
     * row shares that single object.
     */
    private void initSampleData() {
        MemberCenterLevelCardBean bean = new MemberCenterLevelCardBean();
        bean.setDate("aa");
        bean.setName("aa");
        bean.setPoint(1);

        levelCards.add(bean);
        levelCards.add(bean);
        levelCards.add(bean);
        levelCards.add(bean);

        pointCards.add(bean);
        pointCards.add(bean);
        pointCards.add(bean);
        pointCards.add(bean);
        pointCards.add(bean);
        pointCards.add(bean);
        pointCards.add(bean);
        pointCards.add(bean);
    }
}
