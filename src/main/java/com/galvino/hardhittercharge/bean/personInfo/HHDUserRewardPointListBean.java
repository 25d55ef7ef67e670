/*
 * Models a paged points-history response and the point type codes that go with it. The outer bean
 * adds one page object to the RequestBean fields, and the page carries its position, its sizes and
 * a list of item beans, one per points record. Two parallel definitions of the type codes follow:
 * a class of int constants and an enum whose constants return the same numbers from getType.
 * Nothing converts between an item's int type and either definition.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

// 积分请求列表
public class HHDUserRewardPointListBean extends  RequestBean{

    /**
     * status_code : 1000
     * message : 这里是提示信息
     */

    private HHDUserRewardPointDataBean data;

    /**
     * Null until setData runs; there is no empty default page.
     */
    public HHDUserRewardPointDataBean getData() {
        return data;
    }

    public void setData(HHDUserRewardPointDataBean data) {
        this.data = data;
    }

    /**
     * One page of records with its paging state; the fields are stored as given, so nothing checks
     * that they agree with each other or with the list.
     */
    public static class HHDUserRewardPointDataBean {
        /**
         * total : 3
         * totalPage : 1
         * pageNo : 0
         * pageSize : 16
         * first : true
         * last : true
         * contentSize : 3
         */

        private int total;
        private int totalPage;
        /**
         * The sample pairs pageNo 0 with first true, so the first page is numbered 0 there.
         */
        private int pageNo;
        private int pageSize;
        private boolean first;
        private boolean last;
        /**
         * Counts the records on this page. In the sample, a total of 3 with pageSize 16 fits on
         * one page, so totalPage is 1, contentSize is 3, and both first and last are true.
         */
        private int contentSize;
        /**
         * Null until setContent runs, so check it before reading its size.
         */
        private List<HHDUserRewardPointItemBean> content;

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }

        public int getContentSize() {
            return contentSize;
        }

        public List<HHDUserRewardPointItemBean> getContent() {
            return content;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public void setContent(List<HHDUserRewardPointItemBean> content) {
            this.content = content;
        }
    }

    /**
     * Serializable and static, so it holds no reference to the outer bean and can be serialized
     * alone; all its fields are ints and Strings, which serialize too.
     */
    public static class HHDUserRewardPointItemBean implements Serializable{
        /**
         * Kept as a raw int; nothing in this file maps it to a constant of HHDUserPointTypeBean or
         * HHDUserPointType.
         */
        private int type;
        private int recordPoints;
        private int updateTime;
        private String pointsAccountId;
        private int source;
        private int acquireTime;
        private int reactiveTime;
        private int remaindPoints;
        private int ruleItemId;
        private int available;
        private String bussinessId;
        private String append;
        private String pointsJournalId;
        private int accountRemaindPoints;

        public void setType(int type) {
            this.type = type;
        }

        public void setRecordPoints(int recordPoints) {
            this.recordPoints = recordPoints;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setPointsAccountId(String pointsAccountId) {
            this.pointsAccountId = pointsAccountId;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setAcquireTime(int acquireTime) {
            this.acquireTime = acquireTime;
        }

        public void setReactiveTime(int reactiveTime) {
            this.reactiveTime = reactiveTime;
        }

        public void setRemaindPoints(int remaindPoints) {
            this.remaindPoints = remaindPoints;
        }

        public void setRuleItemId(int ruleItemId) {
            this.ruleItemId = ruleItemId;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setBussinessId(String bussinessId) {
            this.bussinessId = bussinessId;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setPointsJournalId(String pointsJournalId) {
            this.pointsJournalId = pointsJournalId;
        }

        public void setAccountRemaindPoints(int accountRemaindPoints) {
            this.accountRemaindPoints = accountRemaindPoints;
        }

        public int getType() {
            return type;
        }

        public int getRecordPoints() {
            return recordPoints;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getPointsAccountId() {
            return pointsAccountId;
        }

        public int getSource() {
            return source;
        }

        public int getAcquireTime() {
            return acquireTime;
        }

        public int getReactiveTime() {
            return reactiveTime;
        }

        public int getRemaindPoints() {
            return remaindPoints;
        }

        public int getRuleItemId() {
            return ruleItemId;
        }

        public int getAvailable() {
            return available;
        }

        public String getBussinessId() {
            return bussinessId;
        }

        public String getAppend() {
            return append;
        }

        public String getPointsJournalId() {
            return pointsJournalId;
        }

        public int getAccountRemaindPoints() {
            return accountRemaindPoints;
        }
    }

    /**
     * Int constants for the point type codes. The hundreds digit groups them: 101 to 104 for
     * charging, 201 for signing in, 301 and 302 for completing info, 401 to 403 for recharge,
     * refund and cancelled order, then 801 and 900 on their own.
     */
    public static class HHDUserPointTypeBean{
        /**
         * 0 is also the default of an unset int field, so an item whose type was never set reads
         * as UnKonw.
         */
        public static final int UnKonw   = 0;

        public static final int ChargeConsumeElectricCount = 101;//充电消费电量
        public static final int ChargeConsume = 102; //充电消费（根据电量 or 时长 判断是否赠送）
        public static final int ChargeConsumeElectricFree = 103; // 赠送充电电量积分
        public static final int ChargeConsumeServiceFree = 104; // 赠送服务费积分

        public static final int Sign = 201; //签到

        public static final int FullUserInfo = 301; //完善用户信息
        public static final int FullCarInfo = 302;// 完善车辆信息

        public static final int Recharge = 401; //充值
        public static final int Refund = 402;// 退款
        public static final int CancelOrder = 403;// 取消订单

        public static final int TimeOut = 801;// 订单超时
        public static final int Platform = 900; //系统
    }

    /**
     * Enum form of the same codes, in which each constant returns its number from getType. The
     * numbers are written out again rather than taken from HHDUserPointTypeBean, so the two lists
     * must be changed together by hand.
     */
    public enum HHDUserPointType{
        ChargeConsumeElectricCount{
            public int getType(){
                return 101;
            }
        },
        ChargeConsume{
            public int getType(){
                return 102;
            }
        },
        ChargeConsumeElectricFree{
            public int getType(){
                return 103;
            }
        },
        ChargeConsumeServiceFree{
            public int getType(){
                return 104;
            }
        },

        Sign{
            public int getType(){
                return 201;
            }
        },

        FullUserInfo{
            public int getType(){
                return 301;
            }
        },
        FullCarInfo{
            public int getType(){
                return 302;
            }
        },

        Recharge{
            public int getType(){
                return 401;
            }
        },
        Refund{
            public int getType(){
                return 402;
            }
        },
        CancelOrder{
            public int getType(){
                return 403;
            }
        },

        TimeOut{
            public int getType(){
                return 801;
            }
        },
        Platform{
            public int getType(){
                return 900;
            }
        },
        /**
         * Last here but first in HHDUserPointTypeBean. Ordinal and getType differ for every
         * constant: UnKonw has ordinal 12 but type 0, and ChargeConsumeElectricCount has ordinal 0
         * but type 101.
         */
        UnKonw{
            public int getType(){
                return 0;
            }
        };

        /**
         * Abstract, so every constant must supply its own body, and a new constant without one
         * does not compile. No method turns a code back into a constant, so going from an int
         * requires scanning values().
         */
        public abstract int getType();
    }


}
