/*
 * Edits one field of the user's profile inside CommonAct; field() picks the field from the title
 * argument. On save, the trimmed input goes to updateUserInfo together with the whole profile from
 * the arguments, built by CommonAct.buildPersonParams. A successful response hands the input text
 * back through CommonAct.finishWithResult. Subclasses change the field, title and initial text by
 * overriding field, title and content.
 */
package com.galvino.hardhittercharge.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.utils.ToastUtil;

/**
 * 在 CommonAct 中修改个人信息的一项：参数 TYPECHANGE 为标题（姓名、昵称、手机号或邮箱），CONTENT 为当前值，
 * personInfo_bean 为个人信息。保存时以整份个人信息提交 updateUserInfo，成功后把新值交回调用方。
 */
public class ModifyInfoFragment extends BaseFragment {
    /**
     * Read again after a successful save so the same text is handed back to the caller.
     */
    protected EditText input;

    /** 标题里的字段名对应的参数名。 */
    protected String field() {
        // Spaces are removed first because titles may be spaced out; e.g. "手 机 号" becomes "手机号",
        // contains "手机" and maps to "phone". Any title that matches none of the checks, including
        // a missing one, maps to "name".
        String title = getArguments().getString("TYPECHANGE", "").replace(" ", "");
        if (title.contains("昵称")) return "nickName";
        if (title.contains("手机")) return "phone";
        if (title.contains("邮箱")) return "email";
        return "name";
    }

    protected String title() {
        return getArguments().getString("TYPECHANGE");
    }

    protected String content() {
        return getArguments().getString("CONTENT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_field, container, false);
        initHeadLay(title());
        input = rootView.findViewById(R.id.edit_field_input);
        input.setText(content());
        rootView.findViewById(R.id.edit_field_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed; whitespace-only input counts as empty and is
                // refused with a toast, without sending anything.
                String value = input.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.getInstance().toast("请输入内容");
                    return;
                }
                save(value);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void save(String value) {
        // The full profile is passed along with the one changed field, so the request carries the
        // other values too.
        PersonInfoBean.PersonInfoData info = (PersonInfoBean.PersonInfoData) getArguments().getSerializable("personInfo_bean");
        requestData(Config.baseHttpUrl + "web-pay/pay/app/updateUserInfo", Config.baseHttpUrl + "web-pay/pay/app/updateUserInfo",
                RM.POST, RequestBean.class, ((CommonAct) activity).buildPersonParams(info, field(), value));
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        // Every response delivered here finishes the activity, returning the input trimmed as it
        // reads at this moment.
        super.requestSuccess(result, config);
        ((CommonAct) activity).finishWithResult(input.getText().toString().trim());
    }
}
