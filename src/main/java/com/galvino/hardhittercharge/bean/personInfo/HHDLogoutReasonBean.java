/*
 * Carries what a user submits when closing their account: a contact, a free-text reason, an
 * integer reason type and an image address, each read and written only through its getter and
 * setter, with no checks.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import java.io.Serializable;

/**
 * 注销用户的提交信息
 */
public class HHDLogoutReasonBean implements Serializable {

    private String contact;//联系人

    private String reasonContent;//注销原因

    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int reasonType;//注销原因类型
    private String imgaeURL;//图片地址

    public String getContact() {
        return contact;
    }

    public String getImgaeURL() {
        return imgaeURL;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setImgaeURL(String imgaeURL) {
        this.imgaeURL = imgaeURL;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }
}
