/*
 * Main screen: a radio group of tabs swaps fragments in one container, while socket and location
 * callbacks drive a header panel that shows station and charging state. Tab changes go through
 * showTab, which keeps one map fragment alive by hiding it and makes the other tab fragments anew
 * on each visit. Socket listener callbacks only record data and post a message code to the
 * handler, whose cases change the panel, start a one-second countdown timer, or reset the charging
 * session when the countdown runs out or the connection is lost. A charge-finish socket message
 * opens a CommonAct hosting the finish screen.
 */
package com.galvino.hardhittercharge.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.news.NewsFragment;
import com.galvino.hardhittercharge.charge.ChargeFinishFragment;
import com.galvino.hardhittercharge.charge.ChargeProgressAct;
import com.galvino.hardhittercharge.charge.QrScanFragment;
import com.galvino.hardhittercharge.utils.AppSession;
import com.galvino.hardhittercharge.utils.PermissionHelper;
import com.galvino.hardhittercharge.utils.PermissionHelper.PermissionCallback;
import com.galvino.hardhittercharge.utils.PermissionHelper.PermissionRequest;
import com.galvino.hardhittercharge.utils.ToastUtils;
import com.galvino.hardhittercharge.personinfo.PersonInfoFragment;
import com.galvino.hardhittercharge.socket.SocketBaseActivity;
import com.galvino.hardhittercharge.socket.client.ChargeSession;
import com.galvino.hardhittercharge.socket.client.SocketListener;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.data.ChargeFinishData;
import com.galvino.hardhittercharge.station.StationListFragment;
import com.galvino.hardhittercharge.station.StationMapFragment;
import com.galvino.hardhittercharge.ui.HeadControlPanel;
import com.lljjcoder.style.citypickerview.R;

import java.util.Timer;
import java.util.TimerTask;

public class HomeAct extends SocketBaseActivity implements RadioGroup.OnCheckedChangeListener, SocketListener {

    /**
     * Label of the last tab shown; it is static, so every instance shares it and it outlives this
     * activity.
     */
    public static String currentTab = "";
    /**
     * Tab to fall back to when the scan tab is refused during charging; only the map, news and
     * centre tabs are ever stored here.
     */
    private int selectedTabId = R.id.rb_map;
    private HeadControlPanel headPanel;

    /**
     * Maps a tab label to its fragment: the map label and any unknown label give the single kept
     * stationMapFragment, and every other known label gives a new instance on each call.
     */
    private BaseFragment fragmentForTab(String btn) {
        BaseFragment fragment = null;
        if (TextUtils.equals(btn, "\u7535 \u7ad9")) {
            fragment = stationMapFragment;
        } else if (TextUtils.equals(btn, "\u626b \u7801 \u5145 \u7535")) {
            fragment = new QrScanFragment();
        } else if (TextUtils.equals(btn, "\u8d44 \u8baf")) {
            fragment = new NewsFragment();
        } else if (TextUtils.equals(btn, "\u4e2a \u4eba \u4e2d \u5fc3")) {
            fragment = new PersonInfoFragment();
        } else if (TextUtils.equals(btn, "\u7535 \u7ad9 \u5217 \u8868")) {
            fragment = new StationListFragment();
        } else {
            fragment = stationMapFragment;
        }
        return fragment;
    }

    public static void start2(Context context) {
        Intent intent = new Intent(context, HomeAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts at zero, so the first back press always shows the toast instead of exiting.
     */
    private long lastBackPressTime = 0;

    @Override
    public void showTab(String tab) {
        BaseFragment nextFragment = fragmentForTab(tab);

        // Only the map fragment can be the same object twice, so this early return only stops a
        // repeated map tab; other tabs always get a new fragment.
        if (currentFragment == nextFragment) {
            return;
        }

        // A fresh fragment is added beside the hidden map instead of replacing it, so the map keeps
        // its state. Any other tab's fragment is made anew each time, so the one left is removed.
        if (nextFragment.isAdded() == false) {
            // First call, from onCreate: there is nothing to hide yet, so the fragment is only
            // added.
            if (currentFragment == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.framelayout_main_container, nextFragment);
                transaction.commit();
            } else {
                // 隐藏当先的fragment, 添加下一个到activity
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (currentFragment == stationMapFragment) {
                    transaction.hide(currentFragment);
                } else {
                    transaction.remove(currentFragment);
                }
                transaction.add(R.id.framelayout_main_container, nextFragment);
                transaction.commit();
            }
        } else {
            // 隐藏当先的fragment, 显示下一个
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment == stationMapFragment) {
                transaction.hide(currentFragment);
            } else {
                transaction.remove(currentFragment);
            }
            transaction.show(nextFragment);
            transaction.commit();
        }

        currentFragment = nextFragment;
        currentTab = tab;
    }

    private String pendingStationId;
    private int pendingLevel;

    @Override
    public void onStationInfo(String stationId, int level) {
        // The values are read when the handler runs, so two calls before it runs show only the
        // later station and level.
        pendingStationId = stationId;
        pendingLevel = level;
        handler.sendEmptyMessage(0);
    }


    /**
     * Created on the thread that builds the activity, so panel changes posted from listener
     * callbacks run on that thread's looper. Codes: 0 station info, 1 idle, 2 charge started with
     * countdown, 3 connection lost.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    headPanel.setState(1);
                    headPanel.setStationInfo(pendingStationId, pendingLevel);
                    break;
                }
                case 1:
                    headPanel.setState(0);
                    // Waiting overrides the idle state just set.
                    if (ChargeSession.isWaiting) {
                        headPanel.setState(2);
                    }
                    break;
                case 2:
                    // Restarts the countdown each time charging is reported; the panel goes to
                    // state 2 only if the session is not yet flagged as charging.
                    startTimer();
                    if (!ChargeSession.isCharging) {
                        headPanel.setState(2);
                    }
                    break;
                case 3: {
                    // Clears the session and stops the countdown so no later tick reports the loss
                    // again.
                    ChargeSession.reset();
                    timer.cancel();
                    ToastUtils.getInstance().showRes(2131755052);
                    headPanel.setState(0);
                }
            }

        }
    };

    @Override
    public void onChargeStarted() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onChargeIdle() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onConnectionLost() {
        handler.sendEmptyMessage(3);
    }


    Timer timer = new Timer();

    private void startTimer() {
        // A cancelled Timer cannot schedule again, so the old one is cancelled and replaced; this
        // also stops any countdown still running.
        timer.cancel();
        timer = new Timer();
        // The first tick runs at once, then every 1000 ms. With countdown at 3, the ticks give 2,
        // 1 and 0, and the fourth tick, about 3 s in, reports the loss.
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    // Counts the session countdown down once per second and reports the loss when it runs out
    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's thread; onConnectionLost only posts code 3, so the panel and
            // session are changed on the handler's thread.
            if (ChargeSession.countdown <= 0) {
                timer.cancel();
                onConnectionLost();

            } else {
                ChargeSession.countdown--;
            }
        }
    }

    @Override
    protected void onServiceBound() {
        // Callbacks to this activity only start once the service is bound.
        socketClient.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops queued panel updates so nothing touches the header after
        // destruction.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart exit the app. A press 1500 ms after the last one
        // exits, while one 2500 ms after shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            BaseActivity.exitApp();
        } else {
            ToastUtils.getInstance().showText("再按一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ImmersionBar immersionBar;
        switch (checkedId) {
            case R.id.rb_center:
                immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(2131099714);
                immersionBar.init();
                showTab("个 人 中 心");
                selectedTabId = R.id.rb_center;

                break;
            case R.id.rb_map:
                immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(2131099714);
                immersionBar.init();
                showTab("电 站");
                selectedTabId = R.id.rb_map;
                break;
            case R.id.rb_qr:
                immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(2131099714);
                immersionBar.init();
                // While charging, the scan tab opens the progress screen instead and the previous
                // tab is checked again. clearCheck and check each fire this listener, and the
                // second call reapplies the bar and calls showTab, which for the centre and news
                // tabs builds a fresh fragment.
                if (ChargeSession.isCharging) {
                    ChargeProgressAct.startWithCurrentSession(this);
                    tabGroup.clearCheck();
                    tabGroup.check(selectedTabId);
                } else {
                    showTab("扫 码 充 电");
                }
                break;
            case R.id.rb_news:
                immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarDarkFont(true, 0.7F);
                immersionBar.statusBarColor(R.color.white);
                immersionBar.init();
                showTab("资 讯");
                selectedTabId = R.id.rb_news;
                break;
            default:
                break;
        }
    }

    private RadioGroup tabGroup;


    BaseFragment currentFragment;

    StationMapFragment stationMapFragment = new StationMapFragment();

    public PermissionRequest permissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place before the base class runs its own
        // setup.
        SocketBaseActivity.firstConnect = true;
        super.onCreate(savedInstanceState);
        // Location permission is only requested when no location client exists yet, so
        // permissionRequest stays null otherwise.
        if (AppSession.getInstance().locationClient == null) {
            permissionRequest = PermissionHelper.create(new PermissionCallback() {
                @Override
                public void onDenied(String... permissions) {
                    ToastUtils.getInstance().showRes(2131755091);
                }

                @Override
                public void onGranted() {
                    AppSession.getInstance().initLocation(getApplicationContext());
                    Timer timeoutTimer = new Timer();
                    // Refreshes the map's location once, 2000 ms after the location client was set
                    // up; cancelling inside run ends the timer's thread.
                    timeoutTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timeoutTimer.cancel();
                            if (stationMapFragment!=null) {
                                stationMapFragment.refreshLocation();
                            }
                        }
                    }, 2000);
                }
            });
            permissionRequest.request(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        setContentView(2131492915);

        getSupportFragmentManager();
        headPanel = initHeadPanel("");

        tabGroup = findViewById(R.id.tab_group);
        // Checked before the listener is attached, so this does not call showTab; the map tab is
        // shown explicitly below.
        tabGroup.check(R.id.rb_map);

        tabGroup.setOnCheckedChangeListener(this);
        showTab("电 站");

        activityList.add(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            // Only forwards when a request was created in onCreate.
            permissionRequest.handleResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSocketMessage(final int code, final SocketMessage message) {
        super.onSocketMessage(code, message);

        // The screen is started through runOnUiThread so it happens on the main thread, whatever
        // thread delivered the message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 55 is expected to carry ChargeFinishData, which is passed to the finish
                // screen under charge_finish_data.
                if (code == 55) {
                    ChargeFinishData data = (ChargeFinishData) message;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("charge_finish_data", data);
                    CommonAct.startWithArgs(HomeAct.this, ChargeFinishFragment.class, bundle);
                }
            }
        });
    }

}
