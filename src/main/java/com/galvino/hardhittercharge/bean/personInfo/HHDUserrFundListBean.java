/*
 * Models a paged fund-flow response. The outer bean adds one page object to the RequestBean
 * fields. The page holds its paging state and a list of FundData records, each giving an amount
 * and a balance for several kinds of money, plus ids, a report time, a source and a type code.
 * Every class only stores and returns values; nothing is computed or checked here.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

// 资金流水
public class HHDUserrFundListBean extends RequestBean {


    /**
     * status_code : 1000
     * message : 操作成功
     */

    private HHDUserrFundData data;

    /**
     * Null until setData runs; there is no default empty page.
     */
    public HHDUserrFundData getData() {
        return data;
    }

    public void setData(HHDUserrFundData data) {
        this.data = data;
    }

    /**
     * Same paging layout as the points-history page. The sample fits together: 19 records in pages
     * of 16 give 2 pages, and page 0 holds 16 with first true and last false, leaving 3 for the
     * next page.
     */
    public static class HHDUserrFundData{
        /**
         * total : 19
         * totalPage : 2
         * pageNo : 0
         * pageSize : 16
         * first : true
         * last : false
         * contentSize : 16
         */

        private int total;
        private int totalPage;
        private int pageNo;
        private int pageSize;
        private boolean first;
        private boolean last;
        /**
         * Stored as reported, not measured from content, so it can differ from content.size() if
         * the two disagree.
         */
        private int contentSize;
        /**
         * Null until setContent runs.
         */
        private List<FundData> content;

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

        public List<FundData> getContent() {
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

        public void setContent(List<FundData> content) {
            this.content = content;
        }
    }


    /**
     * Serializable and static, so it carries no reference to the outer bean. Its fields are
     * Strings, floats, ints and one Object, and the Object only serializes if the value stored in
     * it does.
     */
    public static class FundData implements Serializable{
        /**
         * append : 
         * balance : 0.99
         * bussinessId : 2
         * couponAmount : 0
         * couponBalance : 0.59
         * payAmount : 0
         * payBalance : 0
         * pledgeAmount : 0
         * pledgeBalance : 0
         * pointsAmount : 0
         * pointsBalance : 0
         * presentAmount : 0
         * presentBalance : 0.4
         * reportTime : 1513420889
         * sharingAmount : 0.4
         * sharingBalance : 0
         * source : 0
         * type : 401
         */

        private String accountId;
        /**
         * Amounts and balances are floats, which hold decimals like 0.4 and 0.59 only
         * approximately. In the sample, balance 0.99 equals couponBalance 0.59 plus presentBalance
         * 0.4, but such a float sum need not compare equal to the stored balance with ==.
         */
        private float amount;
        /**
         * Declared as Object, so its runtime type depends on what the setter receives; the sample
         * shows it empty, and callers must check its type before casting.
         */
        private Object append;
        private float balance;
        private String bussinessId;
        private float couponAmount;
        private float couponBalance;
        /**
         * accountId, amount, journalId and userId do not appear in the sample above, so if only
         * the sample's fields are filled, the Strings stay null and amount stays 0.
         */
        private String journalId;
        private float payAmount;
        private float payBalance;
        private float pledgeAmount;
        private float pledgeBalance;
        private float pointsAmount;
        private float pointsBalance;
        private float presentAmount;
        private float presentBalance;
        /**
         * A plain int with no conversion here; any time handling happens in the caller.
         */
        private int reportTime;
        private float sharingAmount;
        private float sharingBalance;
        private int source;
        /**
         * A raw int code, 401 in the sample; nothing in this file maps it to a named value.
         */
        private int type;
        private String userId;

        public String getAccountId() {
            return accountId;
        }

        public float getAmount() {
            return amount;
        }

        public Object getAppend() {
            return append;
        }

        public float getBalance() {
            return balance;
        }

        public String getBussinessId() {
            return bussinessId;
        }

        public float getCouponAmount() {
            return couponAmount;
        }

        public float getCouponBalance() {
            return couponBalance;
        }

        public String getJournalId() {
            return journalId;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public float getPayBalance() {
            return payBalance;
        }

        public float getPledgeAmount() {
            return pledgeAmount;
        }

        public float getPledgeBalance() {
            return pledgeBalance;
        }

        public float getPointsAmount() {
            return pointsAmount;
        }

        public float getPointsBalance() {
            return pointsBalance;
        }

        public float getPresentAmount() {
            return presentAmount;
        }

        public float getPresentBalance() {
            return presentBalance;
        }

        public int getReportTime() {
            return reportTime;
        }

        public float getSharingAmount() {
            return sharingAmount;
        }

        public float getSharingBalance() {
            return sharingBalance;
        }

        public int getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setAppend(Object append) {
            this.append = append;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public void setBussinessId(String bussinessId) {
            this.bussinessId = bussinessId;
        }

        public void setCouponAmount(float couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponBalance(float couponBalance) {
            this.couponBalance = couponBalance;
        }

        public void setJournalId(String journalId) {
            this.journalId = journalId;
        }

        public void setPayAmount(float payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayBalance(float payBalance) {
            this.payBalance = payBalance;
        }

        public void setPledgeAmount(float pledgeAmount) {
            this.pledgeAmount = pledgeAmount;
        }

        public void setPledgeBalance(float pledgeBalance) {
            this.pledgeBalance = pledgeBalance;
        }

        public void setPointsAmount(float pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public void setPointsBalance(float pointsBalance) {
            this.pointsBalance = pointsBalance;
        }

        public void setPresentAmount(float presentAmount) {
            this.presentAmount = presentAmount;
        }

        public void setPresentBalance(float presentBalance) {
            this.presentBalance = presentBalance;
        }

        public void setReportTime(int reportTime) {
            this.reportTime = reportTime;
        }

        public void setSharingAmount(float sharingAmount) {
            this.sharingAmount = sharingAmount;
        }

        public void setSharingBalance(float sharingBalance) {
            this.sharingBalance = sharingBalance;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
