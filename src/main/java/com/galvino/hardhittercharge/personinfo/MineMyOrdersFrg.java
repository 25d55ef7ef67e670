/*
 * Shows the user's order lists as four swipeable pages under a tab strip. The child fragments are
 * built once with this fragment, and the pager adapter hands them out by position. A
 * TabLayoutMediator gives each tab a custom view whose binding is kept in the tab's tag, and a
 * tab-selection listener restyles those views as the selection moves. onCreateView fills
 * tabTitles, shortening the second title from operator info when present, and only then calls
 * initTabs. onHiddenChanged and switchItem move the pager later on.
 */
package com.galvino.hardhittercharge.personinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.dicItem.HHDOperatorInfoBean;
import com.galvino.hardhittercharge.databinding.ViewCostRecordTabBinding;
import com.galvino.hardhittercharge.personinfo.charge.ChargeOrderFrg;
import com.galvino.hardhittercharge.personinfo.occupy.HHDOccupyRecordListFrg;
import com.galvino.hardhittercharge.personinfo.parkLockRecord.HHDParkRecordListFrg;
import com.galvino.hardhittercharge.personinfo.parkingLotRecord.HHDParkingLotRecordListFrg;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.StatusBarUtil;

public class MineMyOrdersFrg extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private String[] tabTitles;
    /**
     * Page order is fixed by this array. Index 0 must be the ChargeOrderFrg that onHiddenChanged
     * casts, and tabTitles is read by the same index, so it needs at least four entries.
     */
    private final BaseFragment[] fragments = new BaseFragment[]{
            new ChargeOrderFrg(),
            new HHDParkingLotRecordListFrg(),
            new HHDParkRecordListFrg(),
            new HHDOccupyRecordListFrg()
    };

    /**
     * 初始化 TabLayout
     */
    private void initTabs() {
        tabLayout = rootView.findViewById(R.id.tl_cost);
        viewPager = rootView.findViewById(R.id.vp2_cost);
        // The adapter returns the pre-built instances by position rather than creating new
        // fragments, and the page count follows the array length, which is four.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // The strategy runs for each tab when the mediator attaches. Keeping the inflated binding
        // as the tab's tag lets the selection listener restyle that same view later without
        // inflating it again.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                ViewCostRecordTabBinding binding = ViewCostRecordTabBinding.inflate(getLayoutInflater());
                tab.setTag(binding);
                tab.setCustomView(binding.getRoot());
                binding.text.setText(tabTitles[position]);

                // At attach time no selection event has fired, so the starting style is taken from
                // the pager's current item. On first creation that is page 0.
                if (viewPager.getCurrentItem() == position) {
                    binding.text.setTextColor(getResources().getColor(R.color.x3196f9));
                    binding.text.setTextSize(15);
                    binding.view.setVisibility(View.VISIBLE);
                } else {
                    binding.text.setTextColor(getResources().getColor(R.color.x303133));
                    binding.text.setTextSize(14);
                    binding.view.setVisibility(View.INVISIBLE);
                }
            }
        });
        mediator.attach();
        // The listener applies the same two styles as onConfigureTab, selected at 15sp with the
        // indicator visible and unselected at 14sp with it invisible, so tabs keep matching after
        // the first layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewCostRecordTabBinding binding = (ViewCostRecordTabBinding) tab.getTag();
                // A tab not set up by the mediator's strategy has no binding tag, and it is left
                // alone.
                if (binding == null) {
                    return;
                }
                binding.text.setTextColor(getResources().getColor(R.color.x3196f9));
                binding.text.setTextSize(15);
                binding.view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewCostRecordTabBinding binding = (ViewCostRecordTabBinding) tab.getTag();
                if (binding == null) {
                    return;
                }
                binding.text.setTextColor(getResources().getColor(R.color.x303133));
                binding.text.setTextSize(14);
                binding.view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_orders, container, false);

        initHeadLay(activity.getResources().getString(R.string.order_mine));
        StatusBarUtil.showBar(getActivity(), R.color.white, true);

        // The titles are loaded before initTabs because onConfigureTab reads them by page
        // position.
        tabTitles = activity.getResources().getStringArray(R.array.order);
        HHDOperatorInfoBean bean = Constant.getOperatorInfo();
        // When the operator supplies a fee name, the second tab title becomes at most its first two
        // characters. This must run before initTabs, which reads tabTitles when it configures each
        // tab.
        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getFeeName())) {
            // 只取前两个字
            String feeName = bean.getData().getFeeName();
            // For example, a fee name "abcde" gives "ab", while a one-character name is kept whole
            // because of Math.min.
            tabTitles[1] = feeName.substring(0, Math.min(2, feeName.length()));
        }
        initTabs();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the page moves back to the first list. If it is already there, no page
        // change happens, so that list is refreshed directly with update().
        if (!hidden) {
            StatusBarUtil.showBar(getActivity(), R.color.white, true);
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                // After a restore the pager shows the page it kept, tagged "f0", and not fragments[0].
                Fragment shown = getChildFragmentManager().findFragmentByTag("f0");
                // The cast relies on page 0 always being a charge order list.
                ChargeOrderFrg chargeOrderFrg = (ChargeOrderFrg) (shown != null ? shown : fragments[0]);
                chargeOrderFrg.update();
            }
        }
    }

    /**
     * Selects a page from outside. Before onCreateView has created the pager, the call does
     * nothing, and it skips the switch when the page is already current.
     */
    public void switchItem(int index) {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
