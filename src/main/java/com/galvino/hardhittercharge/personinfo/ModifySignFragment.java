/*
 * Reuses ModifyInfoFragment's screen and save flow but always edits "label", with a fixed spaced
 * title and the initial text taken from the SINGCONTENT argument.
 */
package com.galvino.hardhittercharge.personinfo;

/**
 * 修改个性签名（label）：参数 SINGCONTENT 为当前签名，其余同 ModifyInfoFragment。
 */
public class ModifySignFragment extends ModifyInfoFragment {

    @Override
    protected String field() {
        return "label";
    }

    @Override
    protected String title() {
        return "个 性 签 名";
    }

    @Override
    protected String content() {
        return getArguments().getString("SINGCONTENT");
    }
}
