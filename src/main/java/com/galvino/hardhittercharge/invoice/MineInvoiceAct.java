/*
 * Hosts two pages, apply records and invoice info, in a ViewPager2 tied to a TabLayout with custom
 * tab views. The adapter serves fragments from a fixed array, and TabLayoutMediator builds each
 * tab by inflating a TabItemBinding, keeping it in the tab's tag and styling it by whether it is
 * the current page. A selection listener then reads that tag back to swap the text colour and
 * background as the user changes tabs.
 */
package com.galvino.hardhittercharge.invoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.databinding.MineInvoiceBinding;
import com.galvino.hardhittercharge.databinding.TabItemBinding;
import com.galvino.hardhittercharge.invoice.fragment.ApplyRecordFragment;
import com.galvino.hardhittercharge.invoice.fragment.SimpleInvoiceInfoFragment;
import com.galvino.hardhittercharge.R;

public class MineInvoiceAct extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineInvoiceAct.class));
    }

    private MineInvoiceBinding binding;

    /**
     * Indexed by the same position as tabFragments, so both arrays must keep the same order and
     * length.
     */
    private String[] tabTitles = {"申请记录", "开票信息"};
    /**
     * Created once with the activity; createFragment returns these same instances rather than
     * building new ones on each call.
     */
    private BaseFragment[] tabFragments = {
            new ApplyRecordFragment(),
            new SimpleInvoiceInfoFragment()
    };

    private void setupViewPager() {
        // Takes this activity, so the fragments' lifecycles follow it; the page count comes from
        // tabFragments alone.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return tabFragments[position];
            }

            @Override
            public int getItemCount() {
                return tabFragments.length;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        TabItemBinding tabItemBinding = TabItemBinding.inflate(getLayoutInflater());
                        // The binding is kept in the tag because the selection listener below
                        // casts the tag back to TabItemBinding to restyle the tab.
                        tab.setTag(tabItemBinding);
                        tab.setCustomView(tabItemBinding.getRoot());
                        tabItemBinding.tvTabTitle.setText(tabTitles[position]);
                        tabItemBinding.tvTabTitle.setTextColor(R.color.white);
                        // Sets the initial style, since the selection listener only sees later
                        // changes; on first launch getCurrentItem() is 0, so tab 0 gets the
                        // selected look.
                        if (binding.viewPager.getCurrentItem() == position) {
                            tabItemBinding.tvTabTitle.setTextColor(getResources().getColor(R.color.white));
                            tabItemBinding.tvTabTitle.setBackground(getResources().getDrawable(R.drawable.tab_title_selected_bg));
                        } else {
                            tabItemBinding.tvTabTitle.setTextColor(getResources().getColor(R.color.tab_unselected_text));
                            tabItemBinding.tvTabTitle.setBackground(getResources().getDrawable(R.drawable.tab_title_normal_bg));
                        }
                    }
                }
        ).attach();

        // Added after attach, so every tab already carries its TabItemBinding tag when a callback
        // runs.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabItemBinding tabItemBinding = (TabItemBinding) tab.getTag();
                tabItemBinding.tvTabTitle.setTextColor(getResources().getColor(R.color.tab_unselected_text));
                tabItemBinding.tvTabTitle.setBackground(getResources().getDrawable(R.drawable.tab_title_normal_bg));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabItemBinding tabItemBinding = (TabItemBinding) tab.getTag();
                tabItemBinding.tvTabTitle.setTextColor(getResources().getColor(R.color.white));
                tabItemBinding.tvTabTitle.setBackground(getResources().getDrawable(R.drawable.tab_title_selected_bg));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeadLay("我的发票");

        // Registers this screen in activityStack before the pages and their fragments are set up.
        activityStack.add(this);

        setupViewPager();
    }
}
