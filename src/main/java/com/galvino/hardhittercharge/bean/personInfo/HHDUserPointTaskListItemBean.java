/*
 * Describes one points task row: the reward is preformatted text, while the type and completion
 * flag are plain values that the list reads back.
 */
package com.galvino.hardhittercharge.bean.personInfo;

/**
 * 积分任务列表的一行：任务名、奖励文字（如 "+50积分"）、类型（0 完善个人信息，1 车辆认证）和是否已完成。
 */
public class HHDUserPointTaskListItemBean {
    private String name;
    /**
     * Holds reward text rather than a number, so any total would need parsing first.
     */
    private String point;
    /**
     * Defaults to 0, so a task whose type is never set reads as the first type in the class
     * comment.
     */
    private int type;
    private boolean full;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }
}
