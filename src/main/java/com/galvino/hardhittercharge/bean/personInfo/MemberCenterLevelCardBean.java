/*
 * Holds the values one member-center card displays, with the date kept as an unparsed string and
 * the points as an int.
 */
package com.galvino.hardhittercharge.bean.personInfo;

/**
 * 会员中心的一张卡片：名称、日期和积分。
 */
public class MemberCenterLevelCardBean {
    private String name;
    private String date;
    /**
     * Zero until setPoint is called.
     */
    private int point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
