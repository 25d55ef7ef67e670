/*
 * Carries one title and value pair for the personal information list, both kept as display strings
 * without conversion.
 */
package com.galvino.hardhittercharge.bean.personInfo;

/**
 * 个人信息列表的一行：标题和显示的值。
 */
public class HHDUserInfoListBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
