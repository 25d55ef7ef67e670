/*
 * Runs the top-up screen, where the user picks a deposit amount, optionally applies a coupon and
 * points, and is shown the payable total before moving on to payment. Loading is a chain of
 * requests: user info, then deposit config, which builds the views, then the coupon list, which
 * triggers the first coupon choice. Any amount change, whether from a preset option or from the
 * debounced custom input, goes through refreshPricing. That method picks a coupon, trims the point
 * count and redraws the total. The pricing methods share state through fields (payAmount,
 * selectedCoupon, couponDeduction, pointsUsed, pointsDeduction, couponList), so their call order
 * matters. A local broadcast closes the screen.
 */
package com.galvino.hardhittercharge.personinfo.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.pay.HHDDepositConfigBean;
import com.galvino.hardhittercharge.bean.pay.HHDRequestPayOrderBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCouponListItemBeen;
import com.galvino.hardhittercharge.databinding.CouponDialogBinding;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.personinfo.coupon.CouponAdapter;
import com.galvino.hardhittercharge.ui.ButtonStyler;
import com.galvino.hardhittercharge.ui.mainpage.HHDPointRegularDialogView;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The pricing helpers read and write shared fields rather than passing values to each other, so a
 * helper gives correct results only after the fields it reads have been refreshed by the step
 * before it.
 */
public class MyAccountAty extends HHDBaseActivity {

    /**
     * The five presets get their label and an Integer tag from V1..V5 of the deposit config;
     * payAmount is later read from the tag, not from the label.
     */
    private RadioButton amountRadio1;//第一个充值金额
    private RadioButton amountRadio2;//第二个充值金额
    private RadioButton amountRadio3;//第三个充值金额
    private RadioButton amountRadio4;//第四个充值金额
    private RadioButton amountRadio5;//第五个充值金额

    /**
     * Carries customAmountTag when the config allows a free amount; otherwise it acts as a sixth
     * preset tagged with V6.
     */
    private RadioButton customAmountRadio;//自定义金额选项
    private LinearLayout customAmountLayout;//自定义金额输入框父布局
    private TextView customAmountHint;//自定义金额输入框提示
    /**
     * Text changes go through moneyWatcher into moneyInputSubject; programmatic clears in
     * setCustomMode detach the watcher first.
     */
    private EditText moneyInput;//输入金额框
    private View customAmountDivider;//分割线
    private ConstraintLayout deductionContainer;//优惠、积分布局

    private ConstraintLayout couponRow;//抵扣优惠券
    private TextView couponValueText;//优惠券抵消金额
    /**
     * Hidden by updateNoCouponText when the loaded coupon list is empty.
     */
    private ImageButton couponInfoButton;

    private ConstraintLayout pointsRow;//抵扣积分
    private TextView remainPointsText;//剩余积分数量
    private TextView maxPointsHint;//最多抵扣积分数量
    private ImageView pointsPlusButton;//积分加
    /**
     * Typed values are debounced through pointsInputSubject and snapped to a multiple of
     * exchangeRatio.
     */
    private EditText pointsInput;//积分输入框
    private ImageView pointsMinusButton;//积分减
    private ImageView pointsRuleButton;//积分规则

    private TextView payableAmountText;//应付金额

    private Button payButton;//底部充值支付按钮

    /**
     * Null until the config request succeeds; initViews and the option lookups read V1..V6 and diy
     * from it.
     */
    private HHDDepositConfigBean depositConfig;//充值配置表
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver payFinishReceiver;

    /**
     * Filled only from the "couponID" extra, and compared against coupon ids (not record ids) in
     * selectStartCoupon.
     */
    private String initialCouponId;//初始化需要选中的优惠券  置空为无优惠券

    private RecyclerView couponRecyclerView;
    private CouponAdapter couponAdapter;

    private CouponDialogBinding couponDialogBinding;//优惠券弹窗视图绑定类

    private BottomSheetDialog couponDialog;

    private boolean customAmountEnabled = true;//是否自定义金额
    private boolean pointsEnabled = true;//是否允许积分抵扣
    private boolean couponEnabled = true;//是否允许优惠券抵扣
    /**
     * The plus and minus buttons step by this value, and the input debounce rounds typed counts
     * down to a multiple of it.
     */
    private int exchangeRatio;//积分兑换比例 几个积分折合1元
    /**
     * Percent of the amount that points may cover in getMaxPointsUsable; for example, 50 lets a
     * 100-yuan top-up take at most 50 yuan from points.
     */
    private int deductPercent;//积分抵扣比例
    /**
     * Minimum payAmount in yuan; below it recalcPoints forces the point count to 0 and
     * updatePointsInputState disables the points controls.
     */
    private int deductStart;//积分抵扣开始
    private int remainPoints;//剩余积分
    private boolean customAmountMode = false;//个人界面是否显示其他价格输入框  默认为不显示
    /**
     * Whole yuan. 0 means custom mode with an empty field, and -1 means the text or tag could not
     * be parsed; updatePayableAmount leaves the display unchanged for negative values.
     */
    private int payAmount = 0;//充值金额 
    /**
     * Face value for fixed and no-threshold coupons, or the capped saving from computeCouponCap
     * for type 2; updateCouponView clips it to payAmount to get couponDeduction.
     */
    private float couponFaceValue = 0f;//优惠券面额
    private float couponDeduction = 0f;//优惠券抵消金额
    /**
     * Yuan covered by points, derived from pointsUsed divided by exchangeRatio.
     */
    private float pointsDeduction = 0f;//积分抵消金额
    private int pointsUsed = 0;//用户选择使用的积分数量
    /**
     * Replaced wholesale by the coupon request's list. The enable and selected flags of its items
     * are mutated in place, and the same list is handed to couponAdapter, so the dialog reflects
     * those flags.
     */
    private List<HHDCouponListItemBeen.HHDCouponItemBeen> couponList = new ArrayList<>();
    /**
     * The coupon that is priced into the total; it is separate from the items' selected flags,
     * which only drive the dialog until it is dismissed.
     */
    private HHDCouponListItemBeen.HHDCouponItemBeen selectedCoupon;
    /**
     * Tags are compared as text against this value, so a preset amount equal to it would also be
     * treated as the custom option.
     */
    private static int customAmountTag = 1001005;//自定义金额tag

    private LinearLayout contentLayout;//整个界面视图

    private RadioButton selectedAmountRadio;//当前选中的充值金额选项

    /**
     * Cleared by resetCouponSelection on every repricing and set by refreshCouponSelection once it
     * has marked the best coupon.
     */
    private Boolean couponAutoSelected = false;//优惠券是否自动选中 用于确定每次充值金额改变时，当前选定优惠券应保持不变
    private boolean firstCouponJumpDone = false;//是否已处理从优惠券页面跳转来时默认选定的优惠券
    private boolean couponTouched = false;//从优惠券页面跳转后，打开优惠券列表时充值金额是否已改变
    private int initialPayAmount = -1;//当前充值页面在优惠券页面跳转过来时记录默认的充值金额数值 为后期对于初始充值金额改变的判断做处理
    /**
     * autoSelectCoupon takes the coupon-jump path only once this is true; refreshPricing first
     * runs before the list has arrived.
     */
    private boolean couponListLoaded = false;//标记优惠券列表是否加载完成，异步保护
    /**
     * Set around selectStartCoupon and consumed by moneyWatcher, which then returns without
     * feeding moneyInputSubject.
     */
    private boolean skipCouponJump = false;//防止 setText 触发 afterTextChanged 误判用户修改
    /**
     * Typed text is pushed in by the watchers and handled after a quiet period: 500 ms for the
     * amount, 1500 ms for points.
     */
    private PublishSubject<String> moneyInputSubject;
    private PublishSubject<String> pointsInputSubject;
    /**
     * Created lazily and reused; its text is rebuilt each time it is shown.
     */
    private HHDPointRegularDialogView pointRuleDialog;

    public static void startPage(Activity activity) {
        Intent intent = new Intent(activity, MyAccountAty.class);
        activity.startActivity(intent);
    }

    //带优惠券号码的跳转方法
    public static void startPageWithCoupon(Activity activity, String couponID) {
        // The id travels in the "couponID" extra, which onCreate stores; the coupon itself is
        // applied only after the coupon list has loaded.
        Intent intent = new Intent(activity, MyAccountAty.class);
        intent.putExtra("couponID", couponID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves initialCouponId null, and the coupon-jump guards treat null as no
        // jump.
        String cID = getIntent().getStringExtra("couponID");
        if (cID != null) {
            initialCouponId = cID;
        }
        contentLayout = findViewById(R.id.ll_account_root);
        // The root stays invisible until initViews runs after the deposit config arrives, so
        // unconfigured options are never shown.
        contentLayout.setVisibility(View.INVISIBLE);
        BaseActivity.activityStack.add(this);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerFinishReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(payFinishReceiver);

        //清除 Dialog 的监听与引用
        if (couponDialog != null) {
            // Detaching the listener keeps a later dismissal from calling onCouponDialogDismissed,
            // which would reprice against the views of a destroyed activity.
            couponDialog.setOnDismissListener(null);
            couponDialog = null;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.hhd_activity_myaccount_layout;
    }

    /**
     * 初始化界面视图
     */

    @SuppressLint("DefaultLocale")
    private void initViews() {
        contentLayout.setVisibility(View.VISIBLE);
        PersonInfoBean info = Constant.getPersonInfo();
        PersonInfoBean.PersonInfoData data = info.getData();
        // Points are offered only when both deposit deduction and the points feature are 1 for the
        // user; any other value hides the points row.
        pointsEnabled = data.getDepositDeduct() == 1 && data.getPointsEnable() == 1;
        couponEnabled = data.getCouponStatus() == 1;
        exchangeRatio = data.getExchangeRatio();
        deductPercent = data.getDeductPercent();
        deductStart = data.getDeductStart();
        remainPoints = data.getRemainPoints();
        // diy == 1 turns the sixth option into free-amount entry; any other value makes it a sixth
        // preset from V6.
        customAmountEnabled = depositConfig.getData().getDiy() == 1;
        getBaseTitleBar().setTitle("充 值");
        //基础布局
        TextView title = findViewById(R.id.tv_account_title);
        LinearLayout amountLayout = findViewById(R.id.ll_amount_select);
        LinearLayout pointLayout = findViewById(R.id.ll_consume_info);
        // 核心充值金额选择项  其中根据后台的配置属性设置文字
        //第一个充值金额
        amountRadio1 = findViewById(R.id.rb_amount_1);
        // A zero config value leaves the layout's default text and no tag on the option, and
        // payAmount is read from that tag later.
        if (depositConfig.getData().getV1() != 0) {
            amountRadio1.setText(depositConfig.getData().getV1() + "元");
            amountRadio1.setTag(depositConfig.getData().getV1());
        }

        //第二个充值金额
        amountRadio2 = findViewById(R.id.rb_amount_2);
        if (depositConfig.getData().getV2() != 0) {
            amountRadio2.setText(depositConfig.getData().getV2() + "元");
            amountRadio2.setTag(depositConfig.getData().getV2());
        }
        //第三个充值金额
        amountRadio3 = findViewById(R.id.rb_amount_3);
        if (depositConfig.getData().getV3() != 0) {
            amountRadio3.setText(depositConfig.getData().getV3() + "元");
            amountRadio3.setTag(depositConfig.getData().getV3());
        }
        //第四个充值金额
        amountRadio4 = findViewById(R.id.rb_amount_4);
        if (depositConfig.getData().getV4() != 0) {
            amountRadio4.setText(depositConfig.getData().getV4() + "元");
            amountRadio4.setTag(depositConfig.getData().getV4());
        }
        //第五个充值金额
        amountRadio5 = findViewById(R.id.rb_amount_5);
        if (depositConfig.getData().getV5() != 0) {
            amountRadio5.setText(depositConfig.getData().getV5() + "元");
            amountRadio5.setTag(depositConfig.getData().getV5());
        }
        //自定义金额选项
        customAmountRadio = findViewById(R.id.rb_amount_custom);
        if (customAmountEnabled) {
            customAmountRadio.setText("其他金额");
            customAmountRadio.setTag(customAmountTag);
        } else {
            if (depositConfig.getData().getV6() != 0) {
                customAmountRadio.setText(depositConfig.getData().getV6() + "元");
                customAmountRadio.setTag(depositConfig.getData().getV6());
            }
        }
        ButtonStyler.apply(this,
                amountRadio1,
                amountRadio2,
                amountRadio3,
                amountRadio4,
                amountRadio5,
                customAmountRadio);

        ImageView amountArrow1 = findViewById(R.id.iv_amount_arrow_1);
        ImageView amountArrow2 = findViewById(R.id.iv_amount_arrow_2);
        ImageView amountArrow3 = findViewById(R.id.iv_amount_arrow_3);

        //设置标题的关闭点击事件
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.account_title_btn_2).setOnClickListener(this);
        findViewById(R.id.account_title_btn_1).setOnClickListener(this);
        findViewById(R.id.cl_coupon_row).setOnClickListener(this);

        payButton = findViewById(R.id.btn_deposit);
        payButton.setOnClickListener(this);

        payableAmountText = findViewById(R.id.tv_pay_amount);


        moneyInput = findViewById(R.id.et_custom_amount);
        // Removing before adding keeps a single watcher attached when initViews runs again after a
        // later resume.
        moneyInput.removeTextChangedListener(moneyWatcher);
        moneyInput.addTextChangedListener(moneyWatcher);
        moneyInputSubject = PublishSubject.create();
        // distinctUntilChanged drops a repeat of the last text, and debounce waits for 500 ms
        // without typing. The callback runs on RxJava's computation thread, so view updates and
        // repricing are posted to the UI thread.
        moneyInputSubject.distinctUntilChanged().debounce(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                LogUtil.d("moneyinputQueryPublisher +++++ " + s);
                try {
                    int value = Integer.parseInt(s);
                    boolean error = false;
                    // Clamps to 1..1000000 yuan: "0" becomes 1 and "2000000" becomes 1000000. The
                    // field is rewritten only when the clamped value differs from the current
                    // payAmount.
                    if (value < 1) {
                        value = 1;
                        error = true;
                    }
                    if (value > 1000000) {
                        value = 1000000;
                        error = true;
                    }
                    if (value != payAmount && error) {
                        final int overrideValue = value;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // setText re-enters moneyWatcher, so the clamped text goes through
                                // the debounce once more, parses in range and is repriced again
                                // without another rewrite.
                                moneyInput.setText(String.valueOf(overrideValue));
                                moneyInput.setSelection(String.valueOf(overrideValue).length());
                                payAmount = overrideValue;

                                refreshPricing();
                            }
                        });

                    } else {
                        // In-range values, and clamps that already equal payAmount, are stored
                        // directly and repriced on the UI thread.
                        payAmount = value;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshPricing();
                            }
                        });
                    }

                } catch (Exception e) {
                    LogUtil.d("Exception +++++ " + e.toString());
                    // Unparseable text, such as a number beyond int range, marks payAmount -1;
                    // refreshPricing then leaves the payable display as it was.
                    payAmount = -1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshPricing();
                        }
                    });


                }

            }
        });
        customAmountLayout = findViewById(R.id.ll_custom_amount);
        customAmountHint = findViewById(R.id.tv_amount_hint);
        customAmountDivider = findViewById(R.id.v_amount_divider);
        customAmountLayout.setVisibility(View.GONE);
        customAmountHint.setVisibility(View.GONE);
        customAmountDivider.setVisibility(View.GONE);
        deductionContainer = findViewById(R.id.cl_deduction_container);
        couponRow = findViewById(R.id.cl_coupon_row);
        pointsRow = findViewById(R.id.cl_points_row);
        if (!couponEnabled && !pointsEnabled) {
            deductionContainer.setVisibility(View.GONE);
        } else {
            deductionContainer.setVisibility(View.VISIBLE);
        }
        if (couponEnabled) {
            couponRow.setVisibility(View.VISIBLE);
        } else {
            couponRow.setVisibility(View.GONE);
        }
        if (pointsEnabled) {
            pointsRow.setVisibility(View.VISIBLE);
        } else {
            pointsRow.setVisibility(View.GONE);
        }
        couponValueText = findViewById(R.id.tv_coupon_value);
        couponInfoButton = findViewById(R.id.ib_coupon_info);
        remainPointsText = findViewById(R.id.tv_remain_points);
        remainPointsText.setText(String.format("(%d个)", Constant.getPersonInfo().getData().getRemainPoints()));
        pointsPlusButton = findViewById(R.id.iv_points_plus);
        pointsMinusButton = findViewById(R.id.iv_points_minus_icon);
        pointsRuleButton = findViewById(R.id.iv_points_rule);
        pointsInput = findViewById(R.id.et_points_used);
        // Starts at 0 so the field matches pointsUsed before any input.
        pointsInput.setText("0");
        pointsInputSubject = PublishSubject.create();
        // The longer 1500 ms delay means a partly typed count is corrected only after the user
        // pauses.
        pointsInputSubject.distinctUntilChanged().debounce(500 + 1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                LogUtil.d("pointInputQueryPublisher +++++ " + s);
                try {
                    int value = Integer.parseInt(s);
                    // equal compares against the value before rounding, so retyping the current
                    // count skips the rewrite.
                    boolean equal = pointsUsed == value;
                    boolean error = false;
                    boolean correct = false;
                    // With exchangeRatio 100 and a usable maximum of 500: "50" is below one unit
                    // and resets to 0, "250" rounds down to 200, "800" exceeds the maximum and
                    // becomes 500, and "0" just stores 0.
                    if (value < exchangeRatio && (value != 0)) {
                        correct = true;
                        error = true;
                    }
                    if (value >= exchangeRatio && (value <= getMaxPointsUsable())) {
                        value -= value % exchangeRatio;
                        correct = true;
                    }
                    int overridevalue = value;
                    if (value > getMaxPointsUsable()) {
                        correct = true;
                        overridevalue = getMaxPointsUsable() - (getMaxPointsUsable() % exchangeRatio);
                    }
                    if (!equal && correct ) {

                        // error takes precedence over any clamp, so a non-zero entry below one
                        // unit always becomes 0.
                        final int overrideValue = error ? 0 : overridevalue;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rewriting the field re-enters pointsWatcher, which pushes the
                                // corrected text through the debounce again; as a valid multiple
                                // it then lands in the else branch.
                                pointsInput.setText(String.valueOf(overrideValue));
                                pointsInput.setSelection(String.valueOf(overrideValue).length());
                                pointsUsed = overrideValue;
                                updatePointsViews();
                            }
                        });

                    } else {
                        final int overrideValue2 = overridevalue;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pointsUsed = overrideValue2;
                                updatePointsViews();
                            }
                        });
                    }

                } catch (Exception e) {
                    LogUtil.d("Exception +++++ " + e.toString());
                    pointsUsed = 0;

                }
            }
        });
        maxPointsHint = findViewById(R.id.tv_points_hint);
        // Shown instead of the input when the user holds fewer than exchangeRatio points.
        maxPointsHint.setText(String.format("满%d个可用", exchangeRatio));
        updatePointsVisibility();
        LogUtil.d("---------------初始化UI时设置----------------默认选中100");
        // The first preset is the starting selection, and payAmount comes from its tag, which
        // exists only when V1 is non-zero.
        amountRadio1.setChecked(true);
        selectedAmountRadio = amountRadio1;//初始化第一个充值金额
        payAmount = (int) amountRadio1.getTag();

        bindListeners();
        // First pricing pass. couponListLoaded is still false here, so no coupon jump happens, and
        // on the first run the coupon list is still empty.
        refreshPricing();
    }


    /**
     * 初始化绑定组件事件监听
     */
    private void bindListeners() {
        // Steps up by one exchangeRatio and clamps at getMaxPointsUsable. With ratio 100 and a
        // maximum of 300, a count of 200 becomes 300; at 300 the first test fails and the count
        // stays 300.
        pointsPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pointsUsed < getMaxPointsUsable()) {
                    pointsUsed += exchangeRatio;
                }
                if (pointsUsed >= getMaxPointsUsable()) {
                    pointsUsed = getMaxPointsUsable();
                }
                // The new text also reaches pointsWatcher, so the debounce revalidates the count
                // 1.5 s later.
                pointsInput.setText(String.valueOf(pointsUsed));
                updatePointsViews();
            }
        });
        pointsMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 0 the button only refreshes its dimmed image. Otherwise it steps down one
                // exchangeRatio, leaves counts below one unit unchanged, and still refreshes the
                // views.
                if (pointsUsed == 0) {
                    pointsMinusButton.setImageResource(R.drawable.points_minus_btn);
                } else {
                    if (pointsUsed >= exchangeRatio) {
                        pointsUsed -= exchangeRatio;
                    }
                    pointsInput.setText(String.valueOf(pointsUsed));
                    updatePointsViews();
                }
            }
        });
        pointsInput.removeTextChangedListener(pointsWatcher);
        pointsInput.addTextChangedListener(pointsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.d("beforeTextChanged-----------------------------");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.d("onTextChanged-----------------------------");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.d("afterTextChanged-----------------------------");
                // An empty field counts as 0 points immediately, bypassing the debounce.
                if (TextUtils.isEmpty(editable.toString())) {
                    pointsUsed = 0;
                    updatePointsViews();
                    return;
                } else {
                    pointsInputSubject.onNext(editable.toString());
                }

            }
        });
        pointsRuleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPointRule();
            }
        });

    }


    /**
     * Assigned inside bindListeners, so the remove call there can detach the previous instance
     * when initViews runs again.
     */
    private TextWatcher pointsWatcher;

    /**
     * 监听充值金额编辑前后状态
     */
    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            //只有当充值金额改变的时候，选中的充值选项和优惠券选项以及积分抵扣数量都应该做出改变
            if (TextUtils.isEmpty(editable.toString())) {

                // Clearing the field prices the order at 0 right away instead of waiting for the
                // debounce.
                payAmount = 0;
                refreshPricing();
            } else {
                // A programmatic setText during the coupon jump is swallowed once here, so it
                // neither reaches the debounce nor triggers a second repricing.
                if (skipCouponJump) {
                    skipCouponJump = false;
                    return;
                }
                moneyInputSubject.onNext(editable.toString());
            }


        }
    };

    /**
     * Full repricing after an amount change: drop the coupon, clear the dialog marks, apply the
     * best usable coupon for the new amount, trim points to what the amount still allows, then
     * redraw the total. The coupon has to be settled before recalcPoints, because the points
     * ceiling depends on couponDeduction.
     */
    private void refreshPricing() {

        //默认选中的充值金额需要自动选中合适的优惠券
        clearCoupon();
        resetCouponSelection(getPayAmount());
        autoSelectCoupon(getPayAmount());
        recalcPoints();
        updatePayableAmount();
    }

    /**
     * Payable = payAmount minus the points and coupon deductions, floored at 0 and shown with two
     * decimals; for example, 100 − 30 − 20 shows 50.00.
     */
    private void updatePayableAmount() {

        int payButtonAmount = getPayAmount();
        if (payButtonAmount < 0) {
            return;
        }
        // Refreshes couponDeduction first, so the subtraction uses the coupon value for the
        // current amount.
        updateCouponView();
        float currentAmount = payButtonAmount - pointsDeduction - couponDeduction;
        if (currentAmount < 0) {
            currentAmount = 0f;
        }
        String payableText = String.format("%.2f", currentAmount);
        payableAmountText.setText(payableText);
        // Larger totals get smaller text: above 10000 uses 14sp, above 1000 uses 16sp, above 100
        // uses 18sp, otherwise 22sp. For example, 1500.00 shows at 16sp.
        if (currentAmount > 10000) {
            payableAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (currentAmount > 1000) {
            payableAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (currentAmount > 100) {
            payableAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            payableAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
    }

    /**
     * 根据积分数量刷新加减按钮与积分抵消金额
     */
    private void updatePointsViews() {
        if (pointsUsed < exchangeRatio) {
            pointsMinusButton.setImageResource(R.drawable.points_minus_btn);
        } else {
            pointsMinusButton.setImageResource(R.drawable.hsb_points_minus_icon);
        }
        if (pointsUsed >= getMaxPointsUsable()) {
            pointsPlusButton.setImageResource(R.drawable.hsb_points_plus_btn);
        } else {
            pointsPlusButton.setImageResource(R.drawable.points_plus_btn);
        }
        // Float division keeps fractions: 250 points at ratio 100 deduct 2.50 yuan.
        pointsDeduction = (float) pointsUsed / exchangeRatio;
        updatePayableAmount();
    }

    /**
     * 剩余积分不足兑换比例时只显示提示，否则显示积分输入
     */
    private void updatePointsVisibility() {
        // With 80 points and ratio 100, only the hint shows. INVISIBLE rather than GONE keeps the
        // row's layout in place.
        if (remainPoints < exchangeRatio) {
            maxPointsHint.setVisibility(View.VISIBLE);
            pointsInput.setVisibility(View.INVISIBLE);
            pointsPlusButton.setVisibility(View.INVISIBLE);
            pointsMinusButton.setVisibility(View.INVISIBLE);
        } else {
            maxPointsHint.setVisibility(View.INVISIBLE);
            pointsInput.setVisibility(View.VISIBLE);
            pointsPlusButton.setVisibility(View.VISIBLE);
            pointsMinusButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Trims the current point count to fit the new amount instead of recomputing it from scratch,
     * so the user's choice survives an amount change when it still fits.
     */
    private void recalcPoints() {
        int payAmount = getPayAmount();

        updateCouponView();
        // The amount left after the coupon, floored at 0; points may cover only this remainder.
        Double couponAmount = payAmount - (double) couponDeduction;

        if (couponAmount < 0) {
            couponAmount = 0.00;

        }
        if (pointsUsed > 0 && couponAmount > 0) {
            // Converts the remainder to points, rounded down to a unit. At ratio 100, 80 yuan
            // gives 8000; with pointsUsed 3000 the result is capped to 3000, then to
            // getMaxPointsUsable(), or set to 0 when the amount is below deductStart.
            Double dedcutionPoints = exchangeRatio * couponAmount;
            int finalPoints = dedcutionPoints.intValue() - dedcutionPoints.intValue() % exchangeRatio;

            if (finalPoints > pointsUsed) {
                finalPoints = pointsUsed;
            }
            // Kept points stay within what the new amount allows, and none below deductStart.
            finalPoints = payAmount < deductStart ? 0 : Math.min(finalPoints, getMaxPointsUsable());

            // Integer division here, so this deduction is in whole yuan: 3000 / 100 = 30.
            pointsDeduction = (float) (finalPoints / exchangeRatio);
            pointsUsed = finalPoints;
            updatePointsInputState(payAmount, finalPoints);

            // In custom mode with an empty field, the points controls stay disabled whatever
            // updatePointsInputState has just set.
            if (moneyInput.getText().toString().length() == 0 && customAmountMode) {
                disablePointsInput();
            }

        } else {
            pointsDeduction = 0;
            pointsUsed = (int) 0.00;

            updatePointsInputState(payAmount, 0);

            if (moneyInput.getText().toString().length() == 0 && customAmountMode) {
                disablePointsInput();
            }
        }

        // The field itself is enabled only when at least 1 yuan remains after the coupon and the
        // amount reaches deductStart; a 10-yuan top-up fully covered by a 10-yuan coupon greys it
        // out.
        if (couponAmount >= 1 && payAmount >= deductStart) {
            pointsInput.setTextColor(getResources().getColor(R.color.hhd_title_color2));
            pointsInput.setEnabled(true);
        } else {
            pointsInput.setTextColor(getResources().getColor(R.color.hhd_divider));
            pointsInput.setEnabled(false);
        }


    }

    /**
     * Greys out every points control and shows the minus and plus buttons in their limit images.
     */
    private void disablePointsInput() {
        pointsInput.setEnabled(false);
        pointsPlusButton.setEnabled(false);
        pointsMinusButton.setEnabled(false);
        pointsMinusButton.setImageResource(R.drawable.points_minus_btn);
        pointsPlusButton.setImageResource(R.drawable.hsb_points_plus_btn);
    }

    /**
     * Sets enablement from deductStart, then applies the image rules: 0 points dims minus, and a 0
     * amount or a count at the maximum dims plus. A result of 0 also resets pointsUsed,
     * pointsDeduction and the field to 0 for the caller.
     */
    private void updatePointsInputState(int payAmount, int finalPoints) {
        if (payAmount >= deductStart) {
            pointsInput.setEnabled(true);
            pointsPlusButton.setEnabled(true);
            pointsMinusButton.setEnabled(true);
            pointsMinusButton.setImageResource(R.drawable.hsb_points_minus_icon);
            pointsPlusButton.setImageResource(R.drawable.points_plus_btn);
        } else {
            disablePointsInput();
        }
        if (finalPoints == 0) {
            pointsMinusButton.setImageResource(R.drawable.points_minus_btn);
        } else {
            // Writing the count also re-enters pointsWatcher and the points debounce.
            pointsInput.setText(String.valueOf(finalPoints));
        }
        if (payAmount == 0) {
            pointsPlusButton.setImageResource(R.drawable.hsb_points_plus_btn);
        }
        if (finalPoints > 0 && finalPoints >= getMaxPointsUsable()) {
            pointsPlusButton.setImageResource(R.drawable.hsb_points_plus_btn);

        }
        if (finalPoints == 0) {
            pointsInput.setText("0");
            pointsUsed = (int) 0.00;
            pointsDeduction = 0.00f;
        }
    }

    /**
     * 更新优惠券抵扣金额显示
     */
    private void updateCouponView() {
        if (selectedCoupon == null) {
            if (couponValueText != null) {
                couponValueText.setText("请选择优惠券");
                if (couponList.size() == 0) {
                    couponValueText.setText("暂无可用优惠券");
                }
            }
        } else {
            Float amount = (float) getPayAmount();


            // Without a positive amount, the previous couponDeduction and text are left as they
            // are.
            if (amount <= 0) {
                LogUtil.d("\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1" + "!!!!!!!!!!!!!!!!!!!!!!" + "实际支付充值金额 :  " + "小于0" + " !!!!!!!!!!!!!!!!!!!!!!!!!!!" + "\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1");
                return;
            }
            if (selectedCoupon != null) {
                // Only discount coupons (type 2) need their cap recomputed for the current amount;
                // the other types keep the face value set by applyCoupon.
                switch (selectedCoupon.getType()) {
                    case 1:

                        break;
                    case 2:
                        computeCouponCap();
                        break;
                    case 3:

                        break;
                }
            }
            // The coupon never deducts more than the amount: a 30-yuan face value on a 20-yuan
            // top-up deducts 20.00.
            if (amount < couponFaceValue) {
                couponDeduction = amount;
            } else {
                couponDeduction = couponFaceValue;
            }

            String ruleText = "-" + String.format("%.2f", couponDeduction) + "元";
            couponValueText.setText(ruleText);
            LogUtil.d("\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1" + "!!!!!!!!!!!!!!!!!!!!!!" + "优惠券优惠金额 :" + ruleText + " !!!!!!!!!!!!!!!!!!!!!!!!!!!" + "\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1\n!!!!!!!!!1");

        }
    }

    /**
     * Returns the points ceiling as the smaller of two limits, each rounded down to a unit and
     * capped by the balance: deductPercent of the amount, and the amount left after the coupon.
     * Example: 100 yuan, 50%, ratio 100, coupon 20, balance 3250. The percent limit is 5000 →
     * 3200, the remainder limit 8000 → 3200, so the result is 3200.
     */
    private int getMaxPointsUsable() {

        float amount = getPayAmount();


        int finalPoints = (int) (float) (amount * ((float) deductPercent / 100.0 * (float) exchangeRatio));
        finalPoints = finalPoints - (finalPoints % exchangeRatio);

        if (finalPoints > remainPoints) {
            finalPoints = remainPoints - (remainPoints % exchangeRatio);
        }

        float afterCouponAmount = amount - couponDeduction;
        if (afterCouponAmount < 0) {
            afterCouponAmount = 0;
        }
        Double couponRemainingPoints = afterCouponAmount * (double) exchangeRatio;
        int deductCouponPointsAmount = couponRemainingPoints.intValue() - (couponRemainingPoints.intValue() % exchangeRatio);
        if (deductCouponPointsAmount > remainPoints) {
            deductCouponPointsAmount = remainPoints - (remainPoints % exchangeRatio);
        }

        return Math.min(deductCouponPointsAmount, finalPoints);
    }

    /**
     * 判断充值金额默认的优惠券
     */
    private void autoSelectCoupon(int amount) {
        LogUtil.d("---------是否处理优惠券界面跳转(首次需要)");
        // The coupon-jump path runs once and only after the coupon list has arrived; it selects
        // the requested coupon and a matching amount instead of the best coupon.
        if (!firstCouponJumpDone && couponListLoaded &&
                initialCouponId != null && initialCouponId.length() > 0) {
            LogUtil.d("---------是否处理优惠券界面跳转(首次需要11111111111)");
            // The flag lets moneyWatcher ignore the amount text that applyCouponRadio may write.
            skipCouponJump = true;//设置标志位
            selectStartCoupon();
            skipCouponJump = false;
            firstCouponJumpDone = true;
            return;
        }
        LogUtil.d("---------是否处理优惠券界面跳转(首次需要22222222222222)");
        // Otherwise the coupon worth most at this amount is applied; with no usable coupon, the
        // cleared state from refreshPricing stays.
        HHDCouponListItemBeen.HHDCouponItemBeen bestCoupon = findBestCoupon(amount);
        if (bestCoupon != null) {
            applyCoupon(bestCoupon);
        }


    }


    /**
     * 查找那种优惠券是优惠金额最大的   如果存在优惠金额相同，保留先遍历到的优惠券
     */

    private HHDCouponListItemBeen.HHDCouponItemBeen findBestCoupon(int amount) {
        LogUtil.d("获取优惠金额最大的券 支付金额为 " + amount + "元");
        if (couponList.size() == 0) { //没有优惠券
            return null;
        }
        // Updates each coupon's enable flag for this amount first, so only coupons usable at it
        // are compared.
        updateCouponEnabled(amount);

        List<HHDCouponListItemBeen.HHDCouponItemBeen> couponEnableList = new ArrayList<>();
        for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
            if (coupon.getEnable()) {
                couponEnableList.add(coupon);
            }
        }
        if (couponEnableList.size() == 0) {
            return null;
        }
        // Starts from the first usable coupon and replaces it only on a strictly larger value, so
        // ties keep the earlier one; values 20, 30, 30 pick the second coupon.
        HHDCouponListItemBeen.HHDCouponItemBeen currentMaxValueCouponOfValue = couponEnableList.get(0);//当前循环中优惠金额最大的
        //只使用优惠金额最大进行选中处理
        for (HHDCouponListItemBeen.HHDCouponItemBeen targetCoupon : couponEnableList) {

            if (targetCoupon.getEnable()) {
                double currentMaxValue = calcCouponValue(amount, currentMaxValueCouponOfValue);//当前循环中优惠券金额最大的
                double targetValue = calcCouponValue(amount, targetCoupon); //循环过程中的券金额
                LogUtil.d("当前 券最大值 \" + currentMaxValueCouponOfValue + \" \\n 遍历目标券最大值\"  + targetValue");
                if (targetValue > currentMaxValue) {
                    currentMaxValueCouponOfValue = targetCoupon;
                }
            }
        }

        return currentMaxValueCouponOfValue;
    }

    //实际支付充值金额，单位为分
    private int calcActualPayCents() {
        double couponMoney = 0;
        double pointsMoney = 0;
        double paymentDV = 0;
        double payAmount = getPayAmount() * 100.0;
        if (payAmount <= 0) {
            return 0;
        }
        couponMoney = couponDeduction;
        pointsMoney = pointsDeduction;
        paymentDV = payAmount;

        String hundredText = String.format(Locale.US, "%.2f", (float) 100);
        BigDecimal hundred = new BigDecimal(hundredText);
        String couponText = String.format(Locale.US, "%.2f", (float) couponMoney);
        BigDecimal couponYuan = new BigDecimal(couponText);
        BigDecimal couponValue = (couponYuan.multiply(hundred));
        String pointsText = String.format(Locale.US, "%.2f", (float) pointsMoney);
        BigDecimal pointsYuan = new BigDecimal(pointsText);
        BigDecimal pointsValue = (pointsYuan.multiply(hundred));
        String payText = String.format(Locale.US, "%.2f", paymentDV);
        BigDecimal payCentsGross = new BigDecimal(payText);
        BigDecimal payCents = payCentsGross
                .subtract(pointsValue)
                .subtract(couponValue);
        LogUtil.d("------------!!!!!!!!实际支付充值金额 :" + payCents.toPlainString() + "，单位为分");

        // A negative result returns 0, and intValue drops any fraction of a cent.
        if (payCents.intValue() < 0) {
            return 0;
        } else {
            return payCents.intValue();
        }
    }

    /**
     * Builds the rule text from the live exchangeRatio, deductStart and deductPercent, so the
     * dialog matches the values used in pricing.
     */
    private String buildRuleText() {
        StringBuilder sb = new StringBuilder();
        sb.append("使用条件:\n\n");
        sb.append("1.积分数量需要≥").append(exchangeRatio).append("\n\n");
        sb.append("2.充值满").append(deductStart).append("元可使用\n\n");
        sb.append("使用数量:\n\n");
        sb.append("1.每").append(exchangeRatio).append("积分可抵用1元\n\n");
        sb.append("2.使用积分数量为").append(exchangeRatio).append("的整数倍\n\n");
        sb.append("3.使用积分的抵现金额不超过充值金额的").append(deductPercent).append("%\n\n");
        return sb.toString();
    }

    /**
     * Truncates toward zero after scaling: 2.5 yuan becomes 250 cents.
     */
    private int getPointsCents() {
        return (int) (pointsDeduction * 100);
    }

    /**
     * Rounds to two places through text before scaling: 19.999 formats as 20.00, giving 2000
     * cents.
     */
    private int getCouponCents() {
        String couponText = String.format(Locale.US, "%.2f", couponDeduction);
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal couponYuan = new BigDecimal(couponText);
        return couponYuan.multiply(hundred).intValue();
    }

    /**
     * 根据充值金额计算优惠券价值。
     */
    private double calcCouponValue(int amount, HHDCouponListItemBeen.HHDCouponItemBeen coupon) {
        if (coupon == null) {
            return 0;
        }
        switch (coupon.getType()) {
            case 1:
                return coupon.getAmount();
            case 2:
                double deductionRatio = coupon.getAmount();
                double calcValue = amount * (1.0 - deductionRatio / 10.0);

                return calcValue > coupon.getUseCondition() ? coupon.getUseCondition() : calcValue;
            case 3:
                return coupon.getAmount();
            default:
                return 0;
        }
    }

    /**
     * 计算折扣券优惠金额上限
     */
    private void computeCouponCap() {
        if (selectedCoupon == null) {
            return;
        }
        // Matches the type-2 saving in calcCouponValue, but in BigDecimal. divide(BigDecimal, int)
        // keeps the dividend's two-place scale, and 3 is ROUND_FLOOR, so 2.00/10.00 = 0.20 and
        // 1.55/10.00 floors to 0.15. Times 200 this gives 40.00 before the useCondition cap.
        String discountText = String.format(Locale.US, "%.2f", (10.0 - selectedCoupon.getAmount()));
        BigDecimal cap = new BigDecimal(discountText);

        String tenText = String.format(Locale.US, "%.2f", (float) 10);
        BigDecimal ten = new BigDecimal(tenText);

        cap = cap.divide(ten, 3);

        String payText = String.format("%d", getPayAmount());
        BigDecimal pay = new BigDecimal(payText);

        cap = cap.multiply(pay);
        float capValue = cap.floatValue();
        if (capValue > selectedCoupon.getUseCondition()) {
            capValue = selectedCoupon.getUseCondition();
        }
        couponFaceValue = capValue;
    }


    /**
     * Makes the coupon the priced one, then reprices points and the total; a null coupon clears it
     * instead. Type 2 gets its capped saving, and other types get their face value.
     */
    private void applyCoupon(HHDCouponListItemBeen.HHDCouponItemBeen coupon) {
        if (coupon != null) {
            selectedCoupon = coupon;
            getPayAmount();

            if (coupon.getType() == 2) {
                computeCouponCap();
            } else {
                couponFaceValue = coupon.getAmount();
            }
            recalcPoints();
            updatePayableAmount();

        } else {
            clearCoupon();
            recalcPoints();
            updatePayableAmount();

        }
    }

    /**
     * Resets only the priced coupon and its amounts; the items' selected flags are handled by
     * resetCouponSelection.
     */
    private void clearCoupon() {
        selectedCoupon = null;
        if (couponValueText != null) {
            couponValueText.setText("请选择优惠券");
            if (couponList.size() == 0) {
                couponValueText.setText("暂无可用优惠券");
            }
        }
        couponFaceValue = 0;
        couponDeduction = 0;
    }

    /**
     * Type 2 and type 3 coupons are always usable; any other type needs useCondition ≤ amount, so
     * a 100-yuan threshold is disabled at 50.
     */
    private void updateCouponEnabled(int amount) {
        for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
            if (coupon.getType() != 3) { //非无门槛券
                if (coupon.getType() == 2) {

                    coupon.setEnable(true);
                } else {
                    if (coupon.getUseCondition() <= amount) { //优惠券使用门槛条件满足
                        coupon.setEnable(true);
                    } else {
                        coupon.setEnable(false);
                    }
                }
            } else { //无门槛券
                coupon.setEnable(true);
            }
        }
    }

    /**
     * 触发跳转页面时保持选中优惠券与原先选中充值金额选中状态
     */
    private void selectStartCoupon() {
        if (initialCouponId == null || initialCouponId.length() < 1) {
            return;
        }
        // Compares coupon ids, not record ids. Each match is applied and marked, so when several
        // records share one coupon id, the last one ends up selected.
        for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
            if (coupon.getCouponId().equals(initialCouponId)) {
                applyCouponOnStart(coupon);
                selectCouponByRecordId(coupon.getRecordId());
            }
        }
    }

    /**
     * 处理优惠券界面跳转
     */
    private void applyCouponOnStart(HHDCouponListItemBeen.HHDCouponItemBeen coupon) {
        LogUtil.d("处理优惠券界面跳转 id :  " + initialCouponId + " \n -- 22 : " + coupon.getCouponId());
        if (initialCouponId.length() > 0) {
            if (depositConfig == null) {
                return;
            }
            // For a fixed coupon, the amount becomes its useCondition. Preference goes to an equal
            // preset, then to custom entry when diy is 1, then (with diy 0) to the next preset
            // above it; with none, a toast shows and nothing is selected.
            if (coupon.getType() == 1) {//固定型优惠券
                int couponCondition = coupon.getUseCondition();//优惠券使用条件金额
                int radioIDValue = findRadioIdByValue(couponCondition);
                if (radioIDValue == -1) {//未找到对应金额充值选项
                    if (depositConfig.getData().getDiy() == 1) {//有其他选项
                        applyCouponRadio(2, R.id.rb_amount_custom, couponCondition, coupon);
                    } else if (depositConfig.getData().getDiy() == 0) {


                        int maxAmount = findRadioIdByAmount(couponCondition);
                        if (maxAmount == -1) { //充值金额无法使用该优惠券   弹出提示优惠券不可用
                            LogUtil.d("不处理优惠券界面跳转");

                            ToastUtil.getInstance().toast("抱歉，当前充值金额无法使用该优惠券");
                            return;
                        } else {
                            applyCouponRadio(1, maxAmount, couponCondition, coupon);
                        }

                    }
                } else {
                    applyCouponRadio(1, radioIDValue, couponCondition, coupon);
                }

            } else if (coupon.getType() == 2) {

                // Discount coupons carry no threshold here, so the first preset is chosen with its
                // V1 amount.
                applyCouponRadio(1, R.id.rb_amount_1, depositConfig.getData().getV1(), coupon);
            } else if (coupon.getType() == 3) {

                // For a no-threshold coupon, its face value, at least 1, is the target amount for
                // the same lookup; if nothing fits, the first preset is used.
                int couponCondition = (int) coupon.getAmount(); //拿到充值门槛条件金额
                if (couponCondition == 0) {
                    couponCondition = 1;
                }
                int radioIDValue = findRadioIdByValue(couponCondition); //根据充值金额 查找选中金额选项



                if (radioIDValue == -1) {//使用金额没有对应金额充值选项
                    if (depositConfig.getData().getDiy() == 1) {//有其他选项
                        applyCouponRadio(2, R.id.rb_amount_custom, couponCondition, coupon);
                    } else if (depositConfig.getData().getDiy() == 0) {


                        int maxAmount = findRadioIdByAmount(couponCondition);
                        if (maxAmount == -1) { //没有可用金额选项时选中第一个金额
                            LogUtil.d("无门槛 券 --- 情况四 ---- 抵扣金额作为使用门槛不在适用,直接用选中第一个制定金额");
                            applyCouponRadio(1, R.id.rb_amount_1, depositConfig.getData().getV1(), coupon);
                            return;
                        } else {
                            applyCouponRadio(1, maxAmount, couponCondition, coupon);
                        }

                    }
                } else {
                    applyCouponRadio(1, radioIDValue, couponCondition, coupon);
                }
            }
        }
    }


    /**
     * 处理从优惠券页面跳转时的优惠券选中情况
     */
    private void applyCouponRadio(int type, int targetRadioID, int radioValue, HHDCouponListItemBeen.HHDCouponItemBeen coupon) {
        LogUtil.d("处理界面显示--查找优惠券功能");
        // Type 1 checks the preset with the given id and takes payAmount from its tag. Type 2
        // switches to custom entry and writes radioValue into the field. Either way the coupon is
        // applied afterwards, which reprices.
        if (type == 1) {
            RadioButton currentButton = null;
            if (targetRadioID == R.id.rb_amount_5) {
                currentButton = amountRadio5;
            } else if (targetRadioID == R.id.rb_amount_4) {
                currentButton = amountRadio4;
            } else if (targetRadioID == R.id.rb_amount_3) {
                currentButton = amountRadio3;
            } else if (targetRadioID == R.id.rb_amount_2) {
                currentButton = amountRadio2;
            } else if (targetRadioID == R.id.rb_amount_1) {
                currentButton = amountRadio1;
            } else if (targetRadioID == R.id.rb_amount_custom) {
                currentButton = customAmountRadio;
            }
            if (currentButton != null) {

                currentButton.setChecked(true);
                // The radios are managed by hand, so the first preset that initViews checked has
                // to be unchecked explicitly.
                if (currentButton != amountRadio1) {
                    amountRadio1.setChecked(false);
                }
                payAmount = (int) currentButton.getTag();
                selectedAmountRadio = currentButton;
                setCustomMode(false);
            }
        } else {

            if (targetRadioID != R.id.rb_amount_custom) {
                LogUtil.d("处理优惠券选中与金额选中(优惠券拉起) 异常");
                return;
            }

            customAmountRadio.setChecked(true);
            amountRadio1.setChecked(false);
            // setCustomMode clears the field with the watcher detached; the setText below does
            // reach moneyWatcher, where skipCouponJump swallows it.
            setCustomMode(true);
            customAmountMode = true;

            moneyInput.setText(String.valueOf(radioValue));
            moneyInput.setSelection(String.valueOf(radioValue).length());
            payAmount = radioValue;
        }
        applyCoupon(coupon);
    }


    /**
     * 优惠券列表加载完毕，更新 Adapter
     */
    private void onCouponsLoaded() {
        // The first coupon pass uses V1 because initViews starts on the first preset; a pending
        // coupon jump is applied from here.
        if (couponAdapter != null) {
            couponAdapter.setData(couponList);
            couponAdapter.refresh();
        }
        updateNoCouponText(couponList.size());
        if (depositConfig != null) {
            autoSelectCoupon(depositConfig.getData().getV1());
        }
    }

    /**
     * 优惠券Dialog被dismss时，选中状态处理逻辑
     */
    private void onCouponDialogDismissed() {
        // Applies the first item marked selected in the dialog, or clears the coupon when all were
        // deselected, then reprices through applyCoupon.
        HHDCouponListItemBeen.HHDCouponItemBeen clickCouponItem = null;
        for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
            if (coupon.getSelected()) {
                clickCouponItem = coupon;
                break;
            }
        }
        if (clickCouponItem != null) {
            selectedCoupon = clickCouponItem;
        }
        applyCoupon(clickCouponItem);
    }

    /**
     * 更新"暂无优惠券"文本
     */
    private void updateNoCouponText(int size) {
        // With no coupons, the info button is hidden and the row stops accepting taps.
        if (size == 0) {
            couponValueText.setText("暂无可用优惠券");
            couponInfoButton.setVisibility(View.GONE);
            couponRow.setClickable(false);
        } else {
            couponValueText.setText("暂无可用优惠券");
        }
    }

    /**
     * 初始化优惠券弹窗UI
     */
    private void initCouponDialog() {
        // Built once. The adapter and dialog are reused across openings, and the dismiss listener
        // is what turns a dialog choice into pricing.
        if (couponDialogBinding == null) {
            couponDialogBinding = CouponDialogBinding.inflate(getLayoutInflater());
            couponRecyclerView = couponDialogBinding.recyclerView;
            couponAdapter = new CouponAdapter(couponList,1);
            couponRecyclerView.setAdapter(couponAdapter);
            couponAdapter.setContext(this);

            couponAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Tapping a usable coupon toggles it as the single selection and closes the
                    // sheet, so the choice is applied in the dismiss handler; tapping a disabled
                    // one only shows a toast.
                    HHDCouponListItemBeen.HHDCouponItemBeen thisCouponItem = couponList.get(position);
                    if (thisCouponItem.getEnable()) {
                        if (thisCouponItem.getSelected()) {
                            thisCouponItem.setSelected(false);
                        } else {
                            for (HHDCouponListItemBeen.HHDCouponItemBeen item : couponList) {
                                item.setSelected(false);
                            }
                            thisCouponItem.setSelected(true);
                        }
                        couponAdapter.setData(couponList);
                        couponAdapter.refresh();
                        couponDialog.dismiss();
                    } else {
                        ToastUtil.getInstance().toast("优惠券使用条件不符");
                    }
                }
            });
            couponDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    couponDialog.dismiss();
                }
            });
        }
        //初始化弹窗
        if (couponDialog == null) {
            couponDialog = new BottomSheetDialog(this);
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onCouponDialogDismissed();
                }
            });
            couponDialog.setContentView(couponDialogBinding.getRoot());
        }
    }

    /**
     * 显示优惠券弹窗
     */
    private void showCouponDialog() {
        initCouponDialog();
        couponAdapter.setData(couponList);
        couponAdapter.refresh();
        couponDialog.show();
        try {
            // Makes the sheet container's background transparent; a failure is caught and printed,
            // and the dialog stays shown.
            couponDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(0x00000000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示积分规则弹窗
     */
    private void showPointRule() {
        if (pointRuleDialog == null) {
            pointRuleDialog = new HHDPointRegularDialogView();
        }
        // A new Bundle each time, so the rule text reflects the current settings.
        Bundle bundle = new Bundle();
        bundle.putString("content", buildRuleText());
        pointRuleDialog.setArguments(bundle);

        pointRuleDialog.show(getSupportFragmentManager(), "showPointRegularDialogView");
    }

    /**
     * 跳转支付
     */
    private void goToPayment() {
        // All amounts go out in cents: the bill is payAmount × 100, amount is the net after
        // deductions, followed by the coupon and points parts and the raw point count. For 100
        // yuan, coupon 20 and 3000 points at ratio 100: bill 10000, amount 5000, coupon 2000,
        // points 3000.
        HHDRequestPayOrderBean bean = new HHDRequestPayOrderBean();
        bean.setBillAmount(payAmount * 100);//需要支付的金额
        bean.setAmount(calcActualPayCents());//实际支付充值金额
        bean.setCouponAmount(getCouponCents());//优惠券抵扣的金额
        bean.setPointsAmount(getPointsCents());//积分抵扣的金额
        bean.setPointsNum(pointsUsed);//使用的积分数量
        if (selectedCoupon != null) {
            bean.setCouponRecordId(selectedCoupon.getRecordId());
        }
        HHDSelectPayTypeActivity.actionStart(MyAccountAty.this, bean);
    }

    /**
     * 注册收到后关闭充值界面的广播
     */
    private void registerFinishReceiver() {
        // Closes this screen when a local broadcast with action PAY_ORDER_EDIT_FINISH_NOTICE
        // arrives.
        payFinishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MyAccountAty.this.finish();
                LogUtil.d("--------接收到广播就finish自己");
            }
        };
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_ORDER_EDIT_FINISH_NOTICE");
        this.broadcastManager.registerReceiver(payFinishReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume reloads user info, which chains into a new config request and a fresh
        // initViews, so balances and options come from the server again.
        requestUserInfo();

        //界面重置
        if (amountRadio1 != null) {
            amountRadio1.setChecked(false);
            amountRadio2.setChecked(false);
            amountRadio3.setChecked(false);
            amountRadio4.setChecked(false);
            amountRadio5.setChecked(false);
            customAmountRadio.setChecked(false);
            setCustomMode(false);
        }

    }

    private void requestUserInfo() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        // The URL also serves as the request tag that requestSuccess matches on.
        requestData(Config.baseHttpUrl + "web-payv2/payv2/user/information",
                Config.baseHttpUrl + "web-payv2/payv2/user/information",
                RM.GET, PersonInfoBean.class, params, callback);
    }

    /**
     * 请求充值配置表
     */
    private void requestDepositConfig() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("operatorId", Constant.getOperatorId());
        RequestParams params = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/config/getDepositConfig",
                Config.baseHttpUrl + "web-payv2/payv2/config/getDepositConfig",
                RM.GET, HHDDepositConfigBean.class, params, callback);
        // The progress dialog is dismissed in requestSuccess once the config arrives.
        MyProgressDialog.showMessage(this, "请求中...");
    }

    /**
     * 请求优惠券列表
     */
    private void requestCouponList() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("operatorId", Constant.getOperatorId());
        builder.putParam("status", 1L);
        RequestParams params = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-coupon/coupon/rule/findCouponRecordList",
                Config.baseHttpUrl + "web-coupon/coupon/rule/findCouponRecordList",
                RM.GET, HHDCouponListItemBeen.class, params, callback);
    }

    @Override
    public void requestSuccess(RequestBean d, Config callback) {
        super.requestSuccess(d, callback);
        // Drives the load chain by tag: user info, then deposit config, then initViews plus the
        // coupon request and dialog setup, then the coupon list and onCouponsLoaded. A user-info
        // reply without data keeps the previously stored person info.
        if (TextUtils.equals(d.getRequestTag(), Config.baseHttpUrl + "web-payv2/payv2/user/information")) {
            PersonInfoBean personInfoBean = (PersonInfoBean) d;
            if (personInfoBean.getData() != null) {
                Constant.setPersonInfo(personInfoBean);
            }
            requestDepositConfig();
        } else if (TextUtils.equals(d.getRequestTag(), Config.baseHttpUrl + "web-payv2/payv2/config/getDepositConfig")) {
            depositConfig = (HHDDepositConfigBean) d;
            initViews();
            MyProgressDialog.dismissProgress();
            requestCouponList();
            // From here on the dialog and adapter exist, which refreshCouponSelection relies on
            // when the coupon row is tapped.
            initCouponDialog();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-coupon/coupon/rule/findCouponRecordList", d.getRequestTag())) {
            // Set before onCouponsLoaded, so its autoSelectCoupon call can take the coupon-jump
            // path.
            couponListLoaded = true;
            couponList = ((HHDCouponListItemBeen) d).getData();
            onCouponsLoaded();
        }
    }

    @Override
    public void requestFail(RequestBean d, Config callback) {
        super.requestFail(d, callback);
        // payButton is null until initViews has run.
        if (payButton != null) {
            payButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_amount_1:
                selectAmountRadio(amountRadio1);
                break;
            case R.id.rb_amount_2:
                selectAmountRadio(amountRadio2);
                break;
            case R.id.rb_amount_3:
                selectAmountRadio(amountRadio3);
                break;
            case R.id.rb_amount_4:
                selectAmountRadio(amountRadio4);
                break;
            case R.id.rb_amount_5:
                selectAmountRadio(amountRadio5);
                break;
            case R.id.rb_amount_custom:
                selectAmountRadio(customAmountRadio);
                break;
            case R.id.cl_coupon_row:
                // Updates the dialog's marks for the current amount before the sheet opens.
                onAmountChanged(getPayAmount()); //重置优惠券默认选中状态
                showCouponDialog();
                break;
            case R.id.btn_deposit:
                // Stops the 0 amount (custom mode with an empty field) and the -1 amount (unparsed
                // input) from reaching payment.
                if (payAmount <= 0) {
                    ToastUtil.getInstance().toast(R.string.str_charge_message_error);
                    return;
                }
                goToPayment();
                break;
        }
    }

    /**
     * Keeps a single option checked by hand, toggles custom entry, and reprices. Re-tapping the
     * current option does nothing, and choosing the custom option sets payAmount to 0 until the
     * user types.
     */
    public void selectAmountRadio(RadioButton radioButton) {
        if (selectedAmountRadio == radioButton) {
            return;
        }
        if (selectedAmountRadio != null) {
            selectedAmountRadio.setChecked(false);
        }
        radioButton.setChecked(true);
        selectedAmountRadio = radioButton;
        if (customAmountEnabled) {
            if (radioButton.getTag().toString().equals(String.valueOf(customAmountTag))) {
                setCustomMode(true);
            } else {
                setCustomMode(false);
            }
        }
        // When custom entry is disabled, the sixth option carries its V6 tag and is parsed here
        // like any preset.
        String s = radioButton.getTag().toString();
        if (s.equals(String.valueOf(customAmountTag))) {
            payAmount = 0;
            refreshPricing();
            return;
        }


        LogUtil.d(s);
        try {
            payAmount = Integer.valueOf(s);
        } catch (Exception e) {
            payAmount = -1;
            LogUtil.e("充值金额异常：" + s);
        }

        refreshPricing();

    }

    /**
     * The watcher is detached while the field is cleared, so the empty text does not reset
     * payAmount to 0 and reprice.
     */
    private void setCustomMode(boolean custom) {

        moneyInput.clearFocus();
        moneyInput.removeTextChangedListener(moneyWatcher);
        moneyInput.setText("");
        moneyInput.addTextChangedListener(moneyWatcher);
        if (custom) {
            customAmountLayout.setVisibility(View.VISIBLE);
            customAmountHint.setVisibility(View.VISIBLE);
            customAmountDivider.setVisibility(View.VISIBLE);
            moneyInput.setFocusable(true);
            moneyInput.setFocusableInTouchMode(true);
            moneyInput.requestFocus();
            customAmountMode = true;

        } else {
            customAmountLayout.setVisibility(View.GONE);
            customAmountHint.setVisibility(View.GONE);
            customAmountDivider.setVisibility(View.GONE);
            customAmountMode = false;
        }
    }


    private int getPayAmount() {
        return payAmount;
    }

    /**
     * 根据充值金额 找到对应选中的item 否则为-1
     */
    private int findRadioIdByValue(int couponOfAmount) {
        // Exact match against V1..V5, and against V6 only when it is a preset (diy 0); returns -1
        // when nothing matches or the config is missing.
        if (depositConfig == null) {
            return -1;
        }
        HHDDepositConfigBean.HHDDepositConfigDataBean depositConfigDataBean = depositConfig.getData();
        if (couponOfAmount == depositConfigDataBean.getV1()) {
            return R.id.rb_amount_1;
        }
        if (couponOfAmount == depositConfigDataBean.getV2()) {
            return R.id.rb_amount_2;
        }
        if (couponOfAmount == depositConfigDataBean.getV3()) {
            return R.id.rb_amount_3;
        }
        if (couponOfAmount == depositConfigDataBean.getV4()) {
            return R.id.rb_amount_4;
        }
        if (couponOfAmount == depositConfigDataBean.getV5()) {
            return R.id.rb_amount_5;
        }
        //第六个选项为固定金额时
        if (couponOfAmount == depositConfigDataBean.getV6() && depositConfigDataBean.getDiy() == 0) {
            return R.id.rb_amount_custom;
        }
        return -1;
    }

    /**
     * 根据给定充值金额数 查找金额大于它的充值选项
     */
    private int findRadioIdByAmount(int radioValue) {
        // Checks thresholds from the top down, so with ascending V1..V6 it returns the next preset
        // strictly above the value. With 50, 100, 200, 300, 500, 1000 and diy 0: 150 gives the
        // third option, 1000 gives the sixth, and 1200 or 30 give -1. With diy 1 the sixth-option
        // step is skipped.
        if (depositConfig == null) {
            return -1;
        }
        HHDDepositConfigBean.HHDDepositConfigDataBean depositConfigDataBean = depositConfig.getData();

        if (radioValue > depositConfigDataBean.getV6()) {
            return -1;
        }
        if (radioValue > depositConfigDataBean.getV5() && depositConfigDataBean.getDiy() == 0) {
            return R.id.rb_amount_custom;
        }
        if (radioValue > depositConfigDataBean.getV4()) {
            return R.id.rb_amount_5;
        }
        if (radioValue > depositConfigDataBean.getV3()) {
            return R.id.rb_amount_4;
        }
        if (radioValue > depositConfigDataBean.getV2()) {
            return R.id.rb_amount_3;
        }
        if (radioValue > depositConfigDataBean.getV1()) {
            return R.id.rb_amount_2;
        }
        return -1;
    }

    /**
     * 打开优惠券列表前刷新优惠券选中状态
     * 从优惠券页面跳转过来且充值金额未改变时保持原选中
     */
    private void onAmountChanged(int targetAmount) {

        // Without a coupon jump, or once the amount has moved away, the dialog marks follow the
        // amount. After a jump, the first amount seen is recorded and the jumped-in coupon stays
        // marked until a different amount appears.
        if (!(initialCouponId != null && initialCouponId.length() > 0) || couponTouched) {


            refreshCouponSelection(targetAmount);
            return;
        }

        if (initialPayAmount < 0) {
            initialPayAmount = targetAmount;

        }

        if (initialPayAmount != targetAmount) {

            couponTouched = true;
            refreshCouponSelection(targetAmount);
        }
    }


    /**
     * 刷新优惠券选中状态
     * 已自动选中过则只更新可用状态，否则选中优惠金额最大的券
     */
    private void refreshCouponSelection(int payMoney) {
        // After a repricing, the first opening marks the best coupon; later openings only refresh
        // the enable flags, so a coupon the user picked stays marked.
        if (couponAutoSelected) {
            updateCouponEnabled(payMoney);
        } else {
            selectBestCouponFor(payMoney);
            couponAutoSelected = true;
        }
        couponAdapter.setData(couponList);
        couponAdapter.refresh();
    }

    /**
     * 重置优惠券自动选中标志并取消所有选中
     */
    private void resetCouponSelection(int payMoney) {
        // Called from refreshPricing, so the next dialog opening re-marks the best coupon for the
        // new amount.
        couponAutoSelected = false;
        for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
            coupon.setSelected(false);
        }
    }

    /**
     * 充值金额改变 优惠券选择进行处理
     */
    private void selectBestCouponFor(int payMoney) {
        // Marks exactly the best coupon by record id; with no usable coupon, the existing marks
        // are left as they are.
        HHDCouponListItemBeen.HHDCouponItemBeen bestCoupon = findBestCoupon(payMoney);
        if (bestCoupon != null) {
            for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
                if (coupon.getRecordId().equals(
                        bestCoupon.getRecordId())) {
                    coupon.setSelected(true);
                } else {
                    coupon.setSelected(false);
                }
            }
        }
    }

    /**
     * 按记录id选中优惠券
     */
    private void selectCouponByRecordId(String recordId) {
        // Marks one record and unmarks all others, then pushes the list to the adapter if the
        // dialog has been built.
        for (HHDCouponListItemBeen.HHDCouponItemBeen coupon : couponList) {
            if (coupon.getRecordId().equals(recordId)) {
                coupon.setSelected(true);
            } else {
                coupon.setSelected(false);
            }
        }
        if (couponAdapter != null) {
            couponAdapter.setData(couponList);
            couponAdapter.refresh();
        }
    }
}
