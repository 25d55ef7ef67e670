/*
 * Holds one page of billing records: the outer bean carries a single HHDUserDepoistRecordsData,
 * which pairs paging values (first and last flags, page number, page size, counts) with a list of
 * HHDUserDepoistRecordDataBean entries. Each entry stores bill, pay, present, coupon and points
 * amounts, each with a deduction counterpart, plus ids, int time values and status codes. Every
 * type here is a plain holder: values go in through setters and come back unchanged through
 * getters, and nothing is computed, checked or shared between instances. An entry can be filled
 * field by field, or built from an unpaid record by coverToShowDataBean in
 * HHDUserNoPayRecordsBean; showType separates the two, at 1 by default and 2 after conversion.
 */
package com.galvino.hardhittercharge.bean.records;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

/**
 * The page sits in data, which stays null until setData is called, so any caller reading getData()
 * on a fresh bean has to handle null.
 */
public class HHDUserDepoistRecordsBean extends RequestBean {

    private HHDUserDepoistRecordsData data;

    public HHDUserDepoistRecordsData getData() {
        return data;
    }

    public void setData(HHDUserDepoistRecordsData data) {
        this.data = data;
    }

    /**
     * The paging values are stored exactly as given and none is derived from content. Nothing
     * keeps contentSize, total or totalPage consistent with the list, so whoever fills this object
     * must keep them in step.
     */
    public static class HHDUserDepoistRecordsData {

        private boolean first;
        private boolean last;
        private int totalPage;
        private int pageNo;
        private int pageSize;
        private int contentSize;
        private int total;

        /**
         * Null until setContent is called. getContent returns this same list instance rather than
         * a copy, so adding or removing entries through it changes this page.
         */
        private List<HHDUserDepoistRecordDataBean> content;

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getContentSize() {
            return contentSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<HHDUserDepoistRecordDataBean> getContent() {
            return content;
        }

        public void setContent(List<HHDUserDepoistRecordDataBean> content) {
            this.content = content;
        }
    }

    /**
     * Nested and static, so it can be created without an outer bean, as coverToShowDataBean does.
     * It implements Serializable, so Java serialization of an entry succeeds only if the
     * Object-typed fields (cardId, couponRecordId, prepayId) hold null or serializable values.
     */
    public static class HHDUserDepoistRecordDataBean implements Serializable {

        public String getAccountId() {
            return accountId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public void setBillAmount(float billAmount) {
            this.billAmount = billAmount;
        }

        public void setPayAmount(float payAmount) {
            this.payAmount = payAmount;
        }

        public void setDeductionPayAmount(float deductionPayAmount) {
            this.deductionPayAmount = deductionPayAmount;
        }

        public void setPresentAmount(float presentAmount) {
            this.presentAmount = presentAmount;
        }

        public void setDeductionPresentAmount(float deductionPresentAmount) {
            this.deductionPresentAmount = deductionPresentAmount;
        }

        public void setCouponAmount(float couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setDeductionCouponAmount(float deductionCouponAmount) {
            this.deductionCouponAmount = deductionCouponAmount;
        }

        public void setPointsAmount(float pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public void setDeductionPointsAmount(float deductionPointsAmount) {
            this.deductionPointsAmount = deductionPointsAmount;
        }

        public void setDeductionBillAmount(float deductionBillAmount) {
            this.deductionBillAmount = deductionBillAmount;
        }

        public void setReceiptAmount(float receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        /**
         * Accepts any object, whereas the unpaid record's setCardId takes a String. A value copied
         * between the two types therefore needs no cast in this direction.
         */
        public void setCardId(Object cardId) {
            this.cardId = cardId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperateUserId(String operateUserId) {
            this.operateUserId = operateUserId;
        }

        public void setDepositId(String depositId) {
            this.depositId = depositId;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setCouponRecordId(Object couponRecordId) {
            this.couponRecordId = couponRecordId;
        }

        public void setPointsNum(int pointsNum) {
            this.pointsNum = pointsNum;
        }

        public void setReportTime(int reportTime) {
            this.reportTime = reportTime;
        }

        public void setResultTime(int resultTime) {
            this.resultTime = resultTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * This class itself only ever gives showType its default of 1. coverToShowDataBean sets it
         * to 2, and any other value must come from a caller.
         */
        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setPresentType(int presentType) {
            this.presentType = presentType;
        }

        public void setPrepayId(Object prepayId) {
            this.prepayId = prepayId;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getReportTime() {
            return reportTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getBillType() {
            return billType;
        }

        public float getBillAmount() {
            return billAmount;
        }

        public Object getCardId() {
            return cardId;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public float getPresentAmount() {
            return presentAmount;
        }

        public float getCouponAmount() {
            return couponAmount;
        }

        public float getPointsAmount() {
            return pointsAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getType() {
            return type;
        }

        public float getReceiptAmount() {
            return receiptAmount;
        }

        public String getAppend() {
            return append;
        }

        public int getResultTime() {
            return resultTime;
        }

        public float getDeductionPresentAmount() {
            return deductionPresentAmount;
        }

        public float getDeductionCouponAmount() {
            return deductionCouponAmount;
        }

        public float getDeductionPointsAmount() {
            return deductionPointsAmount;
        }

        public float getDeductionPayAmount() {
            return deductionPayAmount;
        }

        public float getDeductionBillAmount() {
            return deductionBillAmount;
        }

        public String getDepositId() {
            return depositId;
        }

        public Object getCouponRecordId() {
            return couponRecordId;
        }

        public int getPointsNum() {
            return pointsNum;
        }

        public int getShowType() {
            return showType;
        }

        public int getStatus() {
            return status;
        }

        public int getPresentType() {
            return presentType;
        }

        public Object getPrepayId() {
            return prepayId;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getOperateUserId() {
            return operateUserId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        /**
         * All fields but showType lack an initializer. Until set, strings and Object fields read
         * as null, float amounts as 0.0f and int codes and times as 0.
         */
        private String accountId;
        private float deductionPointsAmount;
        private float billAmount;
        private int billType;
        private int status;
        private int reportTime;
        private String userId;
        /**
         * This field is typed Object here but String in the unpaid record. coverToShowDataBean
         * does not copy it, so on a converted entry it stays null.
         */
        private Object cardId;
        /**
         * Starting at 1 lets a reader tell entries filled directly from converted ones without
         * extra checks. For example, a bean built with new and a few setters reports 1, while one
         * returned by coverToShowDataBean reports 2.
         */
        private int showType = 1;
        private String tradeNo;
        private int type;
        private float pointsAmount;
        private float receiptAmount;
        private String append;
        private int resultTime;
        private float deductionPresentAmount;
        private float deductionCouponAmount;
        private float couponAmount;
        private float payAmount;
        private float deductionPayAmount;
        private float deductionBillAmount;
        private int presentType;
        private String depositId;
        private Object couponRecordId;
        private int pointsNum;
        private Object prepayId;
        private float presentAmount;
        private String operateUserId;
        private int resultCode;
        private String operatorId;

    }
}
