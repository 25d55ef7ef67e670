/*
 * Shows the user's account balance, a help list of balance questions, and a bottom sheet for
 * asking for a refund of the refundable balance. onCreate builds the header and question list,
 * loads the operator's refund fee settings and registers a local broadcast that closes the page.
 * onResume reloads the profile and account status each time the page comes back. Every request
 * goes through requestData with its URL reused as the tag, and requestSuccess and requestFail pick
 * the handling by comparing that tag. A refund runs in this order: validateAndRefund, then
 * submitRefund, then the refund branch of requestSuccess, which reloads data and starts a
 * three-second countdown that closes the sheet.
 */
package com.galvino.hardhittercharge.personinfo.balance;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.QuestionSheetBinding;
import com.galvino.hardhittercharge.databinding.RefundSheetBinding;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.UserBalanceQuestionBean;
import com.galvino.hardhittercharge.bean.personInfo.balance.HHDOperatorRefundConfig;
import com.galvino.hardhittercharge.bean.personInfo.balance.HHDUserBalanceBean;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.personinfo.account.MyAccountAty;
import com.galvino.hardhittercharge.personinfo.fundList.HHDUserFundListActivity;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户余额、
 * 退款、余额提现
 */
public class UserBalanceActivity extends HHDBaseActivity {
    private QuestionSheetBinding questionSheetBinding;
    private QuestionAdapter questionAdapter;
    /**
     * Backing list for the question adapter; a clicked position is used as an index into it.
     */
    private List<UserBalanceQuestionBean.QuestionData> questionList =new ArrayList<>();
    private BottomSheetDialog questionSheet;
    private RecyclerView recyclerView;
    private BroadcastReceiver finishReceiver;
    private LocalBroadcastManager broadcastManager;
    private LinearLayout refundEntry;
    private LinearLayout accountEntry;
    private TextView balanceText;
    private RefundSheetBinding refundSheetBinding;
    private BottomSheetDialog refundSheet;
    /**
     * Stays null until the fee settings request succeeds, and validateAndRefund then submits
     * without a fee prompt.
     */
    private HHDOperatorRefundConfig refundConfig;

    /**
     * Launches this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserBalanceActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_user_balance;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void requestSuccess(RequestBean data, Config callback) {
        super.requestSuccess(data, callback);
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/order/refund", data.getRequestTag())) {
            ToastUtil.getInstance().toast("申请成功");
            refundSheetBinding.refundButton.setEnabled(true);
            loadPersonInfo();
            loadAccountStatus();
            refundSheetBinding.amountInput.setText("");
            showCountdownPanel();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/user/information", data.getRequestTag())) {
            PersonInfoBean personInfoBean = (PersonInfoBean) data;
            PersonInfoBean.PersonInfoData personInfoData = personInfoBean.getData();
            if (personInfoData != null) {
                // Caches profile values globally; the stored balance is what initViews shows
                // before the account status reply arrives.
                Constant.setUserId(personInfoData.getUserId());
                Constant.setPortraitUrl(personInfoData.getPortrait());
                Constant.setPersonInfo(personInfoBean);
                Constant.setBlance(personInfoData.getBalance());

            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/operator/getAccountRefundConfig", data.getRequestTag())) {
            refundConfig = (HHDOperatorRefundConfig) data;
            LogUtil.d("获取退款手续费成功");
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/user/getAccountStatus", data.getRequestTag())) {
            HHDUserBalanceBean userBalanceBean = (HHDUserBalanceBean) data;
            if (userBalanceBean.getData() != null) {
                // Kept for validateAndRefund and the refund sheet, which read the pay balance and
                // balance from it.
                userBalance = userBalanceBean;
                // The figure shown is balance plus transit amount with two decimals, for example
                // 10.0 and 2.5 give "12.50".
                balanceText.setText(String.format("%.2f", (userBalanceBean.getData().getBalance() + userBalance.getData().getTransitAmount())));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first, because the request callbacks write into balanceText, which it
        // looks up.
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("账户余额");
        initViews();
        loadRefundConfig();
        registerRefundReceiver();
    }

    /**
     * Sends the typed amount and reason unchanged as strings; validateAndRefund has already
     * checked the amount, and the reply comes back through the refund tag.
     */
    private void submitRefund() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("amount", refundSheetBinding.amountInput.getText().toString());
        builder.putParam("reason", refundSheetBinding.reasonInput.getText().toString());
        builder.putParam("operatorId", Constant.getOperatorId());
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/app/order/refund",
                Config.baseHttpUrl + "web-payv2/payv2/app/order/refund",
                RM.POST, RequestBean.class, params);
    }

    /**
     * Fills the help list with two fixed question and answer items; there is no request behind it.
     */
    private void loadQuestions() {
        UserBalanceQuestionBean.QuestionData data = new UserBalanceQuestionBean.QuestionData();
        data.setTitle("余额为什么不能用?");
        data.setContent("1.当您发起退款申请后，如果退款申请还在审核中，对应的退款金额将无法使用。\n"
                + "2.当跨运营商充电时，当前公众号所属运营商下的余额将无法使用，您需要跨运营商充值后即可进行电动汽车充电。\n\n");
        questionList.add(data);
        UserBalanceQuestionBean.QuestionData data2 = new UserBalanceQuestionBean.QuestionData();
        data2.setTitle("申请退款后何时到账?");
        data2.setContent("当您发起退款申请后，需通过系统审核后才能完成退款。当系统审核方式为自动审核时，退款会即时到账;当系统审核方式为人工审核时，则需人工审核通过后退款到账。\n\n");
        questionList.add(data2);
        questionAdapter.setData(questionList);
    }


    /**
     * Asks for the operator's refund fee settings with no loading indicator; the reply sets
     * refundConfig.
     */
    private void loadRefundConfig() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("operatorId", Constant.getOperatorId());
        RequestParams params = builder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/operator/getAccountRefundConfig",
                Config.baseHttpUrl + "web-payv2/payv2/operator/getAccountRefundConfig",
                RM.GET, HHDOperatorRefundConfig.class, params, requestCallback);
    }

    /**
     * Fetches the balance figures without a loading indicator; requestSuccess stores them in
     * userBalance and updates the header.
     */
    private void loadAccountStatus() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/user/getAccountStatus",
                Config.baseHttpUrl + "web-payv2/payv2/user/getAccountStatus",
                RM.GET, HHDUserBalanceBean.class, params, requestCallback);
    }

    /**
     * Reuses one binding and one dialog across clicks and only swaps in the title and content of
     * the chosen question; showQuestion is what displays it.
     */
    private void showQuestionDialog(UserBalanceQuestionBean.QuestionData questionData) {
        if (questionSheetBinding == null) {
            questionSheetBinding = QuestionSheetBinding.inflate(getLayoutInflater());
        }

        if (questionSheet == null) {
            questionSheet = new BottomSheetDialog(this);
        }
        questionSheetBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionSheet.dismiss();
            }
        });
        questionSheetBinding.titleText.setText(questionData.getTitle());
        questionSheetBinding.contentText.setText(questionData.getContent());
        questionSheet.setContentView(questionSheetBinding.getRoot());
    }

    private void initViews() {
        questionAdapter = new QuestionAdapter(this);
        // The balance figure, refund entry, account entry and fund list all live in this header,
        // which the adapter shows above the questions.
        LinearLayout headView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_user_balance, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        questionAdapter.addHeaderView(headView);
        recyclerView = (RecyclerView) findViewById(R.id.user_balance_question);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);
        loadQuestions();
        questionAdapter.setOnItemChildClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                UserBalanceQuestionBean.QuestionData questionData = questionList.get(position);
                showQuestion(questionData);
            }
        });

        balanceText = headView.findViewById(R.id.amount);
        // Shows the cached global balance at once, before the account status reply replaces it.
        balanceText.setText(String.format("%.2f", Constant.getBlance()));
        refundEntry = (LinearLayout) headView.findViewById(R.id.amount_refund_entry);
        refundEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefundSheet();
            }
        });
        accountEntry = (LinearLayout) headView.findViewById(R.id.my_account_entry);
        accountEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAccountAty.startPage(UserBalanceActivity.this);
            }
        });
        TextView fundList = (TextView) headView.findViewById(R.id.fund_list);
        fundList.setOnClickListener(this::openFundList);
    }

    /**
     * Replaced by showCountdownPanel for each countdown, because a cancelled Timer cannot be
     * scheduled again.
     */
    Timer timer = new Timer();
    /**
     * Written on the timer thread and read on the main thread through countdownHandler.
     */
    int countdownSeconds = 3;
    private ConstraintLayout refundedLayout;
    private ConstraintLayout refundingLayout;
    private TextView countdownText;
    HHDUserBalanceBean userBalance;

    /**
     * Builds the refund sheet once and wires its listeners each time it opens. The hint and the
     * refund-all button use the pay balance, which is the refundable part, not the total shown in
     * the header.
     */
    private void showRefundDialog() {
        if (refundSheetBinding == null) {
            refundSheetBinding = RefundSheetBinding.inflate(getLayoutInflater());
        }
        if (refundSheet == null) {
            refundSheet = new BottomSheetDialog(this);
        }
        amountInput = refundSheetBinding.amountInput;
        if (userBalance != null && userBalance.getData() != null) {
            amountInput.setHint("可退金额" + userBalance.getData().getPayBalance() + "元");
        }
        refundSheetBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundSheet.dismiss();
            }
        });
        refundSheetBinding.refundAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBalance != null && userBalance.getData() != null) {
                    amountInput.setText(String.valueOf(userBalance.getData().getPayBalance()));
                }
            }
        });
        // Shapes the amount as it is typed. Each setText inside this callback runs the callback
        // again on the corrected text, and that is why the branches can return or fall through
        // without looping.
        amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) return;
                if (s.toString().contains(".")) {
                    // Counts digits after the point; for "1.234" that is 3, so the text is cut to
                    // "1.23" and the cursor moved to its end.
                    int length = s.length() - 1 - s.toString().indexOf(".");
                    if (length > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        amountInput.setText(s);
                        amountInput.setSelection(s.length());
                    }
                }

                // A leading zero must be followed by a point: typing "05" leaves "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountInput.setText(s.subSequence(0, 1));
                        amountInput.setSelection(1);
                        return;
                    } else {
                        // Only a full two-decimal value such as "0.00" is checked; it is below
                        // 0.01, so it becomes "0.01".
                        if (s.toString().length() == 4) {
                            if (Double.valueOf(s.toString()) < 0.01) {
                                Toast.makeText(UserBalanceActivity.this, "最小为0.01", Toast.LENGTH_SHORT).show();
                                amountInput.setText("0.01");
                                amountInput.setSelection(amountInput.getText().toString().trim().length());
                            }
                        }
                    }
                }
                // A lone "." becomes "0.", so the value always has a leading digit.
                if (s.toString().startsWith(".") && s.length() == 1) {
                    amountInput.setText("0.");
                    amountInput.setSelection(amountInput.getText().toString().trim().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refundSheetBinding.refundButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabled until validation fails, the user cancels the fee prompt, or the request
                // returns, since each of these turns it back on.
                refundSheetBinding.refundButton.setEnabled(false);
                validateAndRefund();
            }
        });
        countdownText = refundSheetBinding.countdownText;
        // The form layout and the result layout switch visibility: showCountdownPanel shows the
        // result, showRefundButton brings the form back.
        refundedLayout = refundSheetBinding.refundFormLayout;
        refundingLayout = refundSheetBinding.refundResultLayout;
        refundingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundSheet.dismiss();
            }
        });
        refundSheet.setContentView(refundSheetBinding.getRoot());
        // The parent view exists only after setContentView, so this must come after it; the peek
        // height is 85 percent of the window, for example 1700 for a 2000-pixel window.
        BottomSheetBehavior.from((View) refundSheetBinding.getRoot().getParent()).setPeekHeight((int) (Constant.getWindowHeight() * 0.85), true);
    }

    private void openFundList(View v) {
        HHDUserFundListActivity.start(this);
    }

    /**
     * Runs on the Timer's own thread, so it only counts down and posts message 1; all view work
     * happens in countdownHandler.
     */
    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            countdownSeconds--;
            Message message = countdownHandler.obtainMessage(1);
            message.sendToTarget();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            countdownText.setText(String.valueOf(countdownSeconds) + "s");
            if (countdownSeconds == 0) {
                timer.cancel();
                refundSheet.dismiss();
                showRefundButton();
            }
        }
    };

    /**
     * Closes this page when another screen sends the local broadcast action used here; onDestroy
     * unregisters it.
     */
    private void registerRefundReceiver() {
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
                LogUtil.d("--------接收到广播就finish自己-----------选择支付方式");
            }
        };
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_ORDER_EDIT_FINISH_NOTICE_ENTRY");
        broadcastManager.registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown and drops queued messages so the handler does not touch views
        // after destroy.
        timer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
        broadcastManager.unregisterReceiver(finishReceiver);
    }

    private EditText amountInput;

    /**
     * Checks in this order: not empty, parses as a number, above zero, not above balance plus pay
     * balance, not above pay balance. Each rejection shows a toast and turns the button back on.
     * For example, with a pay balance of 5, an amount of 6 is refused as above the refundable
     * amount. A text that does not parse lands in the catch block.
     */
    private void validateAndRefund() {
        if (TextUtils.isEmpty(refundSheetBinding.amountInput.getText().toString())) {
            ToastUtil.getInstance().toast("请输入退款金额");
            enableRefundButton();
            return;
        }
        String refundText = refundSheetBinding.amountInput.getText().toString();
        try {
            float value = Float.parseFloat(refundText);
            if (value > 0) {
                // Needs userBalance from the account status reply.
                float balance = userBalance.getData().getBalance();
                float payBalance = userBalance.getData().getPayBalance();
                if (value > (balance + payBalance)) {
                    ToastUtil.getInstance().toast("退款金额不可大于当前余额");
                    enableRefundButton();
                    return;
                }
                if (value > payBalance) {
                    ToastUtil.getInstance().toast("退款金额不可大于当前可退金额");
                    enableRefundButton();
                    return;
                }
                if (refundConfig != null) {
                    // Payer 2 sends the request at once; payer 1 first shows the fee rate, for
                    // example 0.6 reads as "0.6%", and waits for the user to confirm.
                    if (refundConfig.getData().getPayer() == 2) {
                        submitRefund();
                    } else if (refundConfig.getData().getPayer() == 1) {
                        String p1 = "退款手续费为";
                        String p2 = refundConfig.getData().getRate() + "%";
                        String p3 = ",需充电用户承担,请确认是否继续退款?";

                        AlertUtils.showDialog2(UserBalanceActivity.this, "温馨提示", p1 + p2 + p3, "取消", "继续退款", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling turns the button back on, since no request will
                                // return to do it.
                                AlertUtils.dismissDailog();
                                enableRefundButton();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitRefund();
                                AlertUtils.dismissDailog();
                            }
                        });
                    }
                } else {
                    submitRefund();
                }
            } else {
                ToastUtil.getInstance().toast("请输入大于0的数字");
                enableRefundButton();
            }
        } catch (Exception e) {
            LogUtil.d("Exception +++++ " + e.toString());
            ToastUtil.getInstance().toast("请输入正确的退款金额");
            enableRefundButton();
        }
    }

    /**
     * Shows a loading indicator, unlike the other loads; the reply refreshes the cached global
     * profile and balance.
     */
    private void loadPersonInfo() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        Config requestCallback = new Config();
        requestCallback.setShowLoading(true);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/user/information",
                Config.baseHttpUrl + "web-payv2/payv2/user/information",
                RM.GET,
                PersonInfoBean.class,
                params,
                requestCallback);
    }

    @Override
    public void requestFail(RequestBean data, Config callback) {
        super.requestFail(data, callback);
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/order/refund", data.getRequestTag())) {
            ToastUtil.getInstance().toast(data.getMessage());
            refundSheetBinding.refundButton.setEnabled(true);
        }
    }

    /**
     * Opens the question sheet, then makes its container transparent so the layout's own
     * background shows; if that view is missing the error is caught and logged.
     */
    private void showQuestion(UserBalanceQuestionBean.QuestionData questionData) {
        showQuestionDialog(questionData);
        questionSheet.show();
        try {
            questionSheet.getDelegate().findViewById(com.google.android.material.R.id.container).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses showCountdownPanel.
     */
    private void showRefundButton() {
        refundingLayout.setVisibility(View.GONE);
        refundedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same opening steps as showQuestion, for the refund sheet.
     */
    private void showRefundSheet() {
        showRefundDialog();
        refundSheet.show();
        try {
            refundSheet.getDelegate().findViewById(com.google.android.material.R.id.container).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the form for the result panel and restarts the count from 3 on a new Timer.
     */
    private void showCountdownPanel() {
        refundedLayout.setVisibility(View.GONE);
        refundingLayout.setVisibility(View.VISIBLE);
        // a cancelled Timer cannot be scheduled again, so each countdown starts with a fresh one
        timer.cancel();
        timer = new Timer();
        countdownSeconds = 3;
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    private void enableRefundButton() {
        refundSheetBinding.refundButton.setEnabled(true);
    }

    /**
     * Reloads on every return to the page, so the balance updates after a recharge or account
     * change elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPersonInfo();
        loadAccountStatus();
    }

}
