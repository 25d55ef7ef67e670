/*
 * Bottom navigation bar with four tabs and a central scan button, built from its inflated children
 * and hosted by a BaseActivity. onFinishInflate looks up the children, starts the scan-line
 * animation and wires each tab. A tab tap highlights that tab through setTab and asks the activity
 * to switch fragments by a label. The scan button first requests CAMERA through a permission tool
 * stored in the public permissionTool field, and opens the scan screen only once that permission
 * is granted.
 */
package com.galvino.hardhittercharge.ui;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.charge.HHDScanCodeActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class FootControlPanel extends LinearLayout {
    /**
     * Cast from the construction context, so the panel must be inflated with a BaseActivity
     * context or the constructor throws ClassCastException.
     */
    private BaseActivity activity;
    /**
     * UI Widgets.
     **/
    private ImageView scanLine;

    private LinearLayout pageTab;
    private LinearLayout stationsTab;
    private LinearLayout ordersTab;
    private LinearLayout mysettingTab;

    private TextView pageText;
    private TextView stationsText;
    private TextView ordersText;
    private TextView mysettingText;

    private ImageView pageIcon;
    private ImageView stationsIcon;
    private ImageView ordersIcon;
    private ImageView mysettingIcon;
    private FrameLayout scanIconLayout;


    /**
     * Tab ids passed to setTab; any other value leaves every tab shown as unselected.
     */
    public final int pageIndex = 1;
    public final int stationsIndex = 2;
    public final int ordersIndex = 3;
    public final int mineIndex = 4;
    /**
     * Replaced with a new tool on every scan tap, so it always belongs to the most recent request.
     */
    public PermissionUtil.PermissionTool permissionTool;

    public FootControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (BaseActivity) context;
    }

    @Override
    protected void onFinishInflate() {
        // Children can only be found after inflation finishes, which is why the lookups and
        // listeners are set up here and not in the constructor.
        super.onFinishInflate();

        scanLine = (ImageView) findViewById(R.id.line);
        scanIconLayout = (FrameLayout) findViewById(R.id.main_page_scan_ll_icon);
        pageTab = (LinearLayout) findViewById(R.id.ll_main_page);
        stationsTab = (LinearLayout) findViewById(R.id.ll_main_stations);
        ordersTab = (LinearLayout) findViewById(R.id.ll_main_orders);
        mysettingTab = (LinearLayout) findViewById(R.id.ll_main_mysetting);

        pageText = (TextView) findViewById(R.id.main_page_view);
        stationsText = (TextView) findViewById(R.id.main_stations);
        ordersText = (TextView) findViewById(R.id.main_orders);
        mysettingText = (TextView) findViewById(R.id.main_mysetting);

        pageIcon = (ImageView) findViewById(R.id.main_page_view_img);
        stationsIcon = (ImageView) findViewById(R.id.main_stations_img);
        ordersIcon = (ImageView) findViewById(R.id.main_orders_img);
        mysettingIcon = (ImageView) findViewById(R.id.main_mysetting_img);

        scanIconLayout.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // A new listener and tool are created on each tap, so every request's result is
                // bound to that tap's callbacks.
                permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                    @Override
                    public void allGranted(boolean firstRequest) {
                        // Opens the scan screen only when the camera permission has been granted.
                        HHDScanCodeActivity.actionStart(activity);
                    }

                    @Override
                    public void partiallyGranted(String... permissions) {
                        // If the camera permission is refused, only a toast appears and the scan
                        // screen is not opened.
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.open_capture_pms));
                    }
                });

                // The title and message strings are passed to the permission tool along with the
                // CAMERA permission to request.
                permissionTool.checkAndRequestPermission(activity,
                        activity.getResources().getString(R.string.camera),
                        activity.getResources().getString(R.string.cameraMsg),
                        Manifest.permission.CAMERA);
            }
        });

        Animation mCircleAnimation = AnimationUtils.loadAnimation(activity, R.anim.qr_translate);
        // The scan-line animation is started once, when the panel finishes inflating.
        scanLine.startAnimation(mCircleAnimation);

        pageTab.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Guards each tap so nothing runs if the activity reference is missing.
                if (activity == null) {
                    return;
                }
                setTab(pageIndex);
                // Passes an escaped label string to the activity, which uses it to choose the
                // fragment to show.
                activity.switchFragment("\u7535 \u7ad9");
            }
        });

        stationsTab.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (activity == null) {
                    return;
                }
                setTab(stationsIndex);
                activity.switchFragment("\u7535 \u7ad9 \u5217 \u8868");
            }
        });

        ordersTab.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (activity == null) {
                    return;
                }

                setTab(ordersIndex);
                activity.switchFragment("\u8ba2 \u5355");
            }
        });

        mysettingTab.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (activity == null) {
                    return;
                }
                setTab(mineIndex);
                activity.switchFragment("\u4e2a \u4eba \u4e2d \u5fc3");
            }
        });
    }

    /**
     * First resets all four tabs to their unchecked icon and grey text, then the switch highlights
     * only the requested one; setTab(3) leaves only the orders tab highlighted.
     */
    public void setTab(int currentIndex) {
        pageIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_page_uncheck));
        pageText.setTextColor(getResources().getColor(R.color.x33));

        stationsIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_station_uncheck));
        stationsText.setTextColor(getResources().getColor(R.color.x33));

        ordersIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_order_uncheck));
        ordersText.setTextColor(getResources().getColor(R.color.x33));

        mysettingIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_mine_uncheck));
        mysettingText.setTextColor(getResources().getColor(R.color.x33));

        // The index fields can serve as case labels because they are final ints initialised with
        // literals, which makes them compile-time constants.
        switch (currentIndex) {
            case pageIndex:
                pageIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_page_checked));
                pageText.setTextColor(getResources().getColor(R.color.x3196f9));
                break;

            case stationsIndex:
                stationsIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_station_checked));
                stationsText.setTextColor(getResources().getColor(R.color.x3196f9));
                break;

            case ordersIndex:
                ordersIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_order_checked));
                ordersText.setTextColor(getResources().getColor(R.color.x3196f9));

                break;

            case mineIndex:
                mysettingIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.main_tab_mine_check));
                mysettingText.setTextColor(getResources().getColor(R.color.x3196f9));
                break;

            default:
                break;
        }
    }
}
