/*
 * Shows the user's reward-points screen: a month calendar for daily sign-in, a list of unfinished
 * point tasks, and a paged points journal. onResume calls refreshData, which sends three requests:
 * tasks, the first journal page, and the current month's sign-in logs. Every response comes back
 * through requestSuccess, which matches the request tag (the URL) and updates the shared lists and
 * fields. handleSignLogs rebuilds the month subsets, the streak start, the reminder dates and the
 * calendar marks, and sets signedToday. The calendar listeners use signedToday to let only today
 * through to requestSignIn, and a successful sign-in shows a dialog and then refreshes everything
 * one second later.
 */
package com.galvino.hardhittercharge.personinfo.rewardPoint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.RewardPointBinding;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDPointsConfigBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserPointTaskListItemBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserPointTaskRequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserRewardPointListBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserRewardPointListBean.HHDUserRewardPointItemBean;
import com.galvino.hardhittercharge.bean.sign.HHDUserSignInBean;
import com.galvino.hardhittercharge.bean.sign.HHDUserSignListBean;
import com.galvino.hardhittercharge.bean.sign.HHDUserSignListBean.HHDUserSignItemBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.personinfo.userinfo.HHDUserInfoActivity;
import com.galvino.hardhittercharge.ui.mainpage.HHDPointRegularDialogView;
import com.galvino.hardhittercharge.ui.mainpage.SignDialog;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardPointActivity extends BaseActivity {

    /**
     * Inflated in onCreate before initView runs, which reads every view through it except the
     * refresh layout.
     */
    private RewardPointBinding binding;

    private TextView tvMonth;
    private CalendarView calendarView;
    private RecyclerView taskRecycler;
    private RecyclerView journalRecycler;
    private SmartRefreshLayout refreshLayout;
    private TaskAdapter taskAdapter;
    /**
     * Rebuilt by updateTaskList on each task response; the task click listener indexes into it by
     * adapter position, so it must stay in the same order as the rows shown.
     */
    private final List<HHDUserPointTaskListItemBean> taskList = new ArrayList<>();
    private JournalAdapter journalAdapter;
    /**
     * Cleared by refreshData and appended to on each journal response; the adapter receives a
     * fresh copy each time, not this list.
     */
    private final List<HHDUserRewardPointItemBean> journalList = new ArrayList<>(); //每页10条,自己请求拼装

    private TextView tvPoints;
    /**
     * If a reminder date and a sign-in share a key, the reminder wins because handleSignLogs puts
     * reminders second.
     */
    Map<String, com.haibin.calendarview.Calendar> schemeMap = new HashMap<>(); //签到列表数据
    private HHDPointRegularDialogView ruleDialog;
    private SignDialog signDialog;
    /**
     * One date per sign-in log entry, in signList order, rebuilt in handleSignLogs.
     */
    private final List<Date> signDates = new ArrayList<>();
    /**
     * Holds three dates, 6, 13 and 29 days after the streak start, which are days 7, 14 and 30 of
     * the streak and match the bonus tiers in buildRuleContent.
     */
    private final List<Date> reminderDates = new ArrayList<>();
    private final List<HHDUserSignListBean.HHDUserSignItemBean> signList = new ArrayList<>(); // 签到日志数据
    private final List<HHDUserSignListBean.HHDUserSignItemBean> monthSignList = new ArrayList<>(); //当月的签到数据
    private final List<HHDUserSignListBean.HHDUserSignItemBean> lastMonthSignList = new ArrayList<>(); //上个月的签到数据
    private HHDPointsConfigBean pointsConfig; //积分配置
    /**
     * Null whenever canSign() is true (streak broken or no logs); otherwise derived by
     * updateLastSignDate from the newest log entry.
     */
    private Date lastSignDate; //本轮连续签到的起始日期
    /**
     * Last journal page requested; refreshData resets it to 0 and requestPointsJournal increments
     * before sending, so the first request asks for page 1.
     */
    private int page = 0;
    /**
     * Milliseconds; sent as the journal endTime after dividing by 1000.
     */
    long lastRequestTime = new Date().getTime(); //上次请求的时间
    /**
     * Points from the last successful sign-in response, passed to SignDialog as "point".
     */
    private int points = 0;
    /**
     * True when the logs hold a sign-in dated today or a sign-in request just succeeded; while
     * true every calendar date is intercepted.
     */
    private boolean signedToday = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, RewardPointActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and initView, which read views from it.
        binding = RewardPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog's callback and the reference so the dialog no longer points back into
        // this destroyed activity.
        if (null != signDialog) {
            signDialog.setCallback(null);
            signDialog = null;
        }
    }

    /**
     * Only wires views and listeners; no data is requested here, because onResume runs refreshData
     * after onCreate.
     */
    private void initView() {
        initHeadLay("积分中心");
        tvMonth = binding.tvMonth;
        calendarView = binding.calendarView;
        // Label is the month number plus "月", e.g. month 3 gives "3月".
        tvMonth.setText(String.valueOf(calendarView.getCurMonth()) + "月");
        // Keeps the calendar fixed on the current month, which is the only month requestSignLogs
        // asks for.
        calendarView.setMonthViewScrollable(false);
        calendarView.scrollToCurrent();

        //触发拦截
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendarDate) {
                // Returning true blocks selection of the date. Once signed today every date is
                // blocked; otherwise every date except today is blocked, so only today reaches
                // onCalendarSelect.
                if (signedToday) {
                    return true;
                }
                return !calendarDate.isCurrentDay();
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendarDate, boolean isClick) {
                LogUtil.d("aaaaaaaaaaaaaaaa");
                // When signedToday is true, tapping today lands here as an intercepted click and
                // shows the already-signed toast.
                if (calendarDate.isCurrentDay()) {
                    if (signedToday) {
                        ToastUtil.getInstance().toast("您已经签到过了,明天再来吧");
                    } else {
                        requestSignIn();
                    }
                }
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDate) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDate, boolean b) {
                LogUtil.d("aaaaaaaaaaaaaaaa");
                // Only today can arrive here while signedToday is false, given the intercept rule
                // above, so this is the normal path into requestSignIn.
                if (calendarDate.isCurrentDay()) {
                    if (signedToday) {
                        ToastUtil.getInstance().toast("您已经签到过了,明天再来吧");
                    } else {
                        requestSignIn();
                    }
                }
            }
        });

        taskRecycler = binding.taskRecycler;
        journalRecycler = binding.journalRecycler;
        tvPoints = binding.tvPoints;
        // Set once from the cached person info; nothing else in this activity writes tvPoints.
        tvPoints.setText(String.valueOf(Constant.getPersonInfo().getData().getRemainPoints()));

        taskAdapter = new TaskAdapter(taskList);
        taskRecycler.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                HHDUserPointTaskListItemBean item = taskList.get(position);
                // Matches the labels written in updateTaskList, so the two sets of strings must
                // stay identical.
                if (item.getName().equals("完善个人信息")) {
                    HHDUserInfoActivity.start(RewardPointActivity.this);
                } else if (item.getName().equals("车辆认证")){
                    ToastUtil.getInstance().toast("功能开发中,敬请期待!");
                }
            }
        });
        journalAdapter = new JournalAdapter(journalList);
        journalRecycler.setAdapter(journalAdapter);

        // Pull-to-refresh is disabled; the layout only pages the journal through load-more.
        refreshLayout = findViewById(R.id.smart_refreshlayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more asks for the next page, since requestPointsJournal advances page
                // itself.
                requestPointsJournal();
            }
        });

        binding.ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap fetches the config; requestSuccess shows the dialog when that
                // config arrives.
                if (null != pointsConfig) {
                    showRuleDialog();
                } else {
                    requestPointsConfig();
                }
            }
        });
    }

    @Override
    public void requestSuccess(RequestBean data, Config requestCallback) {
        super.requestSuccess(data, requestCallback);
        // The tag is the first argument passed to requestData, which every request method here
        // sets to the same URL it calls.
        String reqTag = data.getRequestTag();
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/points/user/findPointsJournalPageList", reqTag)) {
            HHDUserRewardPointListBean bean = (HHDUserRewardPointListBean) data;
            // Ends the load-more spinner, then appends the new page to journalList.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (null != journalList && null != bean.getData().getContent()) {
                journalList.addAll(bean.getData().getContent());
            }
            if (null != journalAdapter && null != journalList) {
                // The adapter gets a snapshot copy while journalList keeps growing across pages.
                ArrayList<HHDUserRewardPointItemBean> itemBeans = new ArrayList<>(journalList);
                journalAdapter.setData(itemBeans);
            }
            // Stops further load-more after the last page; refreshData re-enables it with
            // setNoMoreData(false).
            if (bean.getData().isLast()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/points/user/getPointsTask", reqTag)) {
            updateTaskList((HHDUserPointTaskRequestBean) data);
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/points/user/getUserSignInLogs3", reqTag)) {
            handleSignLogs((HHDUserSignListBean) data);
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/config/getPointsConfig", reqTag)) {
            // The rule button requests the config only while it is null, so the dialog opens for
            // that first arrival and later responses just replace the stored config.
            boolean firstConfig = null == pointsConfig;
            pointsConfig = (HHDPointsConfigBean) data;
            if (firstConfig) {
                showRuleDialog();
            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/points/user/userSignIn", reqTag)) {
            HHDUserSignInBean bean = (HHDUserSignInBean) data;
            // Errorcode 0 counts as success. signedToday is set at once, so further taps are
            // blocked before the delayed refresh reloads the logs.
            if (bean.getErrorcode() == 0) {
                ToastUtil.getInstance().toast("签到成功");
                signedToday = true;
                points = bean.getData();
                showSignDialog();
            } else {
                ToastUtil.getInstance().toast(bean.getMessage());
            }
        }
    }

    //更新任务列表
    private void updateTaskList(HHDUserPointTaskRequestBean data) {
        // Only tasks whose flag is not 1 are added, so the list can be empty, and inside each
        // branch setFull receives false.
        taskList.clear();
        // With both tasks done (both flags 1) the banner is hidden; nothing here makes it visible
        // again.
        if (data.getData().getUserInfoFlag() == 1 && data.getData().getVehicleFlag() == 1) {
            binding.bannerLayout.setVisibility(View.GONE);
        }
        if (data.getData().getUserInfoFlag() != 1) {
            HHDUserPointTaskListItemBean item = new HHDUserPointTaskListItemBean();
            item.setName("完善个人信息");
            // Label is the task's points wrapped, e.g. 20 gives "+20积分".
            item.setPoint("+" + String.valueOf(data.getData().getUserInfoPoints()) + "积分");
            item.setType(0);
            item.setFull(data.getData().getUserInfoFlag() == 1);
            taskList.add(item);
        }
        if (data.getData().getVehicleFlag() != 1) {
            HHDUserPointTaskListItemBean item = new HHDUserPointTaskListItemBean();
            item.setName("车辆认证");
            item.setPoint("+" + String.valueOf(data.getData().getVehiclePoints()) + "积分");
            item.setType(1);
            item.setFull(data.getData().getVehicleFlag() == 1);
            taskList.add(item);
        }
        taskAdapter.setData(taskList);
    }

    @SuppressLint("DefaultLocale")
    private void handleSignLogs(HHDUserSignListBean bean) {
        signList.clear(); //数据源变化
        signList.addAll(bean.getData());
        signDates.clear();
        for (HHDUserSignItemBean item : signList) {
            signDates.add(item.getDate());
        }
        updateCurrentMonthSigns();
        updateLastMonthSigns();
        updateLastSignDate();
        updateReminderDates();
        // Old marks, the old selection and the old map are cleared so the calendar shows only this
        // response's data.
        calendarView.clearSchemeDate();
        calendarView.clearSingleSelect();
        schemeMap.clear();
        signedToday = false;
        for (HHDUserSignItemBean signItem : bean.getData()) {
            // toSignScheme is built twice, once for the key and once for the stored value.
            schemeMap.put(toSignScheme(signItem).toString(), toSignScheme(signItem));
            // signedToday is reset above and set to true here only when the log holds a
            // sign-in dated today.
            if (DateUtil.isInToday(signItem.getDate())) {
                // 今天已签到
                signedToday = true;
            }
        }
        // Reminder marks go in after the sign-in marks.
        for (Date date : reminderDates) {
            schemeMap.put(toSchemeDate(date).toString(), toSchemeDate(date));
        }
        calendarView.setSchemeDate(schemeMap);
        binding.tvContinuousDays.setText("本轮连续签到: " + getContinuousSignDays() + "天");
    }

    /**
     * Finds the first day of the current streak from the newest log entry. Example: last entry
     * dated day D with signInDays 5 gives D minus 5 days plus 1 day, i.e. D minus 4 days, the
     * first of the five days. If that entry is null, the previous value stays.
     */
    private void updateLastSignDate() {
        //连续中断，所以最后一次签到时间为null
        if (canSign()) {
            lastSignDate = null;
            return;
        }
        if (signList.size() > 0) {
            HHDUserSignItemBean item = signList.get(signList.size() - 1);
            if (null != item) {
                // The long cast makes the day product long; the added 24*60*60*1000 is 86,400,000
                // and fits in an int.
                lastSignDate = new Date(item.getDate().getTime() - (long) item.getSignInDays() * 24 * 60 * 60 * 1000 + 24 * 60 * 60 * 1000);
            }
        }
    }

    /**
     * Builds a sign-in mark for the calendar, using the log entry's year, month and day as given,
     * with scheme type 0, a fixed colour and the day number as text.
     */
    private com.haibin.calendarview.Calendar toSignScheme(HHDUserSignItemBean item) {
        com.haibin.calendarview.Calendar date = new com.haibin.calendarview.Calendar();
        date.setYear(item.getYear());
        date.setMonth(item.getMonth());
        date.setDay(item.getDay());
        date.addScheme(new com.haibin.calendarview.Calendar.Scheme(0, 0xFFB7E2FF, String.valueOf(item.getDay())));
        return date;
    }

    /**
     * Builds a reminder mark for a java.util.Date, with scheme type 1 to tell it apart from the
     * type 0 sign-in marks.
     */
    private com.haibin.calendarview.Calendar toSchemeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        com.haibin.calendarview.Calendar gDate = new com.haibin.calendarview.Calendar();
        gDate.setYear(calendar.get(Calendar.YEAR));
        // Example: a date in June gives Calendar.MONTH 5, stored as 6.
        gDate.setMonth(calendar.get(Calendar.MONTH) + 1); //Calendar的月份从0开始
        gDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        scheme.setType(1);
        gDate.addScheme(scheme);
        return gDate;
    }

    /**
     * If the streak is broken the base is today. For example, with today on the 1st of June,
     * reminders fall on 7, 14 and 30 June. Otherwise the base is lastSignDate, and no reminders
     * are set if it is null. Offsets are fixed multiples of 24 hours.
     */
    private void updateReminderDates() {
        reminderDates.clear();
        if (canSign()) {
            //今天一次都没签到 那就以今天为起始日子
            Date today = new Date();
            Date date1 = new Date(today.getTime() + 6L * 24 * 60 * 60 * 1000);
            Date date2 = new Date(today.getTime() + 13L * 24 * 60 * 60 * 1000);
            Date date3 = new Date(today.getTime() + 29L * 24 * 60 * 60 * 1000);
            reminderDates.add(date1);
            reminderDates.add(date2);
            reminderDates.add(date3);
        } else {
            if (null != lastSignDate) {
                Date date1 = new Date(lastSignDate.getTime() + 6L * 24 * 60 * 60 * 1000);
                Date date2 = new Date(lastSignDate.getTime() + 13L * 24 * 60 * 60 * 1000);
                Date date3 = new Date(lastSignDate.getTime() + 29L * 24 * 60 * 60 * 1000);
                reminderDates.add(date1);
                reminderDates.add(date2);
                reminderDates.add(date3);
            }
        }
    }

    /**
     * Returns true when there are no logs or when the last list entry is not dated yesterday or
     * today, meaning a new streak would start. It relies on the last entry being the newest
     * sign-in.
     */
    private Boolean canSign() {
        if (signList.size() == 0) {
            return true;
        }
        HHDUserSignItemBean item = signList.get(signList.size() - 1);
        if (null != item && (DateUtil.isInYesterday(item.getDate()) || DateUtil.isInToday(item.getDate()))) {
            // 昨天或者今天签到过
            return false;
        }
        return true;
    }

    /**
     * Compares the month number only, ignoring the year.
     */
    private void updateCurrentMonthSigns() {
        int curMonth = calendarView.getCurMonth();
        monthSignList.clear();
        for (HHDUserSignItemBean item : signList) {
            if (item.getMonth() == curMonth) {
                monthSignList.add(item);
            }
        }
    }

    private void updateLastMonthSigns() {
        int currentMonth = calendarView.getCurMonth();
        int lastMonth;
        // January wraps back to December (12).
        if (currentMonth == 1) {
            lastMonth = 12;
        } else {
            lastMonth = currentMonth - 1;
        }
        lastMonthSignList.clear();
        for (HHDUserSignItemBean item : signList) {
            if (item.getMonth() == lastMonth) {
                lastMonthSignList.add(item);
            }
        }
    }

    /**
     * Returns 0 for a broken streak. When the current month has entries it reads signInDays from
     * the last entry of signList, otherwise from the last entry of the previous month, e.g. 5
     * gives "本轮连续签到: 5天".
     */
    private int getContinuousSignDays() {
        if (canSign()) {
            return 0;
        }
        if (monthSignList.size() > 0) {
            HHDUserSignItemBean item = signList.get(signList.size() - 1);
            if (null != item) {
                return item.getSignInDays();
            }
        }
        if (lastMonthSignList.size() > 0) {
            HHDUserSignItemBean item = lastMonthSignList.get(lastMonthSignList.size() - 1);
            if (null != item) {
                return item.getSignInDays();
            }
        }
        return 0;
    }

    /**
     * page and journalList are reset before requestPointsJournal, so the first page replaces the
     * old journal rather than being appended.
     */
    private void refreshData() {
        requestPointTasks();
        page = 0;
        journalList.clear();
        refreshLayout.setNoMoreData(false);
        requestPointsJournal();
        requestSignLogs(calendarView.getCurMonth(), calendarView.getCurYear());
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("积分界面.onResume 方法执行");
        // Runs on first display and on every return, e.g. back from HHDUserInfoActivity, so
        // finished tasks and new points are reloaded.
        refreshData();
    }

    //请求用户积分日志
    private void requestPointsJournal() {
        // Advanced before sending, so the first call after refreshData sends page 1 with size 10.
        page++;
        lastRequestTime = new Date().getTime();
        RequestParams.Builder reqParamsBuilder = new RequestParams.Builder();
        reqParamsBuilder.putParam("token", Constant.token);
        reqParamsBuilder.putParam("userId", Constant.getUserId());
        reqParamsBuilder.putParam("page", page);
        reqParamsBuilder.putParam("size", 10L);
        reqParamsBuilder.putParam("operatorId", Constant.getOperatorId());
        reqParamsBuilder.putParam("beginTime", 1609085482L);
        // The end of the range is the request time in seconds.
        reqParamsBuilder.putParam("endTime", lastRequestTime / 1000);
        RequestParams reqParams = reqParamsBuilder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        // The first argument is the tag that requestSuccess compares against.
        requestData(Config.baseHttpUrl + "web-payv2/payv2/points/user/findPointsJournalPageList",
                Config.baseHttpUrl + "web-payv2/payv2/points/user/findPointsJournalPageList",
                RM.GET, HHDUserRewardPointListBean.class, reqParams, requestCallback);
    }

    //请求用户积分任务
    private void requestPointTasks() {
        RequestParams.Builder reqParamsBuilder = new RequestParams.Builder();
        reqParamsBuilder.putParam("token", Constant.token);
        reqParamsBuilder.putParam("userId", Constant.getUserId());
        RequestParams reqParams = reqParamsBuilder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/points/user/getPointsTask",
                Config.baseHttpUrl + "web-payv2/payv2/points/user/getPointsTask",
                RM.GET, HHDUserPointTaskRequestBean.class, reqParams, requestCallback);
    }

    //请求签到日志
    private void requestSignLogs(int month, int year) {
        RequestParams.Builder reqParamsBuilder = new RequestParams.Builder();
        reqParamsBuilder.putParam("token", Constant.token);
        reqParamsBuilder.putParam("year", year);
        reqParamsBuilder.putParam("month", month);
        RequestParams reqParams = reqParamsBuilder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/points/user/getUserSignInLogs3",
                Config.baseHttpUrl + "web-payv2/payv2/points/user/getUserSignInLogs3",
                RM.GET, HHDUserSignListBean.class, reqParams, requestCallback);
    }

    /**
     * POST with no date, so the server decides which day is signed; the response is handled in
     * requestSuccess.
     */
    private void requestSignIn() {
        RequestParams.Builder reqParamsBuilder = new RequestParams.Builder();
        reqParamsBuilder.putParam("operatorId", Constant.getOperatorId());
        reqParamsBuilder.putParam("token", Constant.token);
        RequestParams reqParams = reqParamsBuilder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/points/user/userSignIn",
                Config.baseHttpUrl + "web-payv2/payv2/points/user/userSignIn",
                RM.POST, HHDUserSignInBean.class, reqParams, requestCallback);
    }

    /**
     * Reuses one dialog instance and gives it fresh arguments on each show. It needs pointsConfig
     * to be non-null, because buildRuleContent dereferences it.
     */
    private void showRuleDialog() {
        if (null == ruleDialog) {
            ruleDialog = new HHDPointRegularDialogView();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "积分规则");
        String content = buildRuleContent();
        bundle.putString("content", content);
        ruleDialog.setArguments(bundle);
        ruleDialog.show(getSupportFragmentManager(), "showPointRegularDialogView");
    }

    /**
     * Builds the rule text from the config's 7-, 14- and 30-day streak bonuses.
     */
    private String buildRuleContent() {
        return "\n①每日签到可随机获得积分\n\n②连续签到7天可获得" + pointsConfig.getData().getSignIn07() + "个积分数\n\n③连续签到14天可获得" +
                pointsConfig.getData().getSignIn14() + "个积分数\n\n④连续签到30天可获得" + pointsConfig.getData().getSignIn30() + "个积分数\n\n";
    }

    private void requestPointsConfig() {
        RequestParams.Builder reqParamsBuilder = new RequestParams.Builder();
        reqParamsBuilder.putParam("token", Constant.token);
        reqParamsBuilder.putParam("operatorId", Constant.getOperatorId());
        RequestParams reqParams = reqParamsBuilder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/config/getPointsConfig",
                Config.baseHttpUrl + "web-payv2/payv2/config/getPointsConfig",
                RM.GET, HHDPointsConfigBean.class, reqParams, requestCallback);
    }

    /**
     * Reuses one dialog, passing the points just earned and "showTap" false, then schedules a full
     * refresh so the calendar, streak label, tasks and journal pick up the new sign-in.
     */
    private void showSignDialog() {
        if (null == signDialog) {
            signDialog = new SignDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("point", points);
        bundle.putBoolean("showTap", false);
        signDialog.setArguments(bundle);
        signDialog.show(getSupportFragmentManager(),"HHDSignDialogView");
        // The Handler is created on the calling thread, the main thread for this response path,
        // and runs refreshData after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 1000);
    }
}
