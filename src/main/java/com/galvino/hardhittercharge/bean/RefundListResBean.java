/*
 * Models a response whose data is a list of refund records, each a ContentBean with amounts,
 * times, ids, a status code, a reason and audit text. The list holds ContentBean items directly,
 * so the enclosing DataBean and its paging counters are never filled through this bean.
 * ContentBean is Parcelable: writeToParcel puts a record into a Parcel, and CREATOR rebuilds it by
 * calling the Parcel constructor. Those two must write and read the same fields in the same order.
 */
package com.galvino.hardhittercharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 退款过程
 */
public class RefundListResBean extends RequestBean {

    /**
     * Holds the records as given. It is null until setData runs, and getData hands back this same
     * list rather than a copy.
     */
    private List<DataBean.ContentBean> data;

    public List<DataBean.ContentBean> getData() {
        return data;
    }

    public void setData(List<DataBean.ContentBean> data) {
        this.data = data;
    }

    /**
     * Declares paging counters and a content list but no getters or setters.
     * RefundListResBean.data refers to its nested ContentBean, not to DataBean itself.
     */
    public static class DataBean {
        private int total;
        private int totalPage;
        private int pageSize;
        private int pageNo;
        private boolean last;
        private int contentSize;
        private boolean first;
        private List<ContentBean> content;

        /**
         * One refund record. The three amounts (amount, refundAmount, applyAmount) are separate
         * floats, the times are plain ints and status is an int code. None of them is checked or
         * converted here.
         */
        public static class ContentBean implements Parcelable {

            private String reason;
            private float amount;
            private int auditTime;
            private String refundId;
            private String name;
            private float refundAmount;
            private String accountId;
            private int status;
            private int createTime;
            private int completeTime;
            private String userId;
            private float applyAmount;
            private String auditAppend;

            public String getAuditAppend() {
                return auditAppend;
            }

            public void setAuditAppend(String auditAppend) {
                this.auditAppend = auditAppend;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public float getAmount() {
                return amount;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public int getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(int auditTime) {
                this.auditTime = auditTime;
            }

            public String getRefundId() {
                return refundId;
            }

            public void setRefundId(String refundId) {
                this.refundId = refundId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public float getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(float refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(int completeTime) {
                this.completeTime = completeTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public float getApplyAmount() {
                return applyAmount;
            }

            public void setApplyAmount(float applyAmount) {
                this.applyAmount = applyAmount;
            }

            /**
             * Lets a record be made empty and then filled through setters. Declaring the Parcel
             * constructor removes Java's implicit no-arg constructor, so this one must stay
             * explicit.
             */
            public ContentBean() {
            }

            /**
             * Parcel-reading code uses this to rebuild records. createFromParcel delegates to the
             * protected Parcel constructor, and newArray returns an array of nulls of the
             * requested size for the caller to fill.
             */
            public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel in) {
                    return new ContentBean(in);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    return new ContentBean[size];
                }
            };

            /**
             * Writes the 13 fields in a fixed order that differs from their declaration order:
             * reason, amount, completeTime, userId, applyAmount, accountId, auditTime, createTime,
             * name, refundId, auditAppend, refundAmount, status. The Parcel constructor reads them
             * back in exactly this order. If only one method swapped amount and completeTime, the
             * reader would take completeTime's int bits as amount. flags is ignored.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.reason);
                dest.writeFloat(this.amount);
                dest.writeInt(this.completeTime);
                dest.writeString(this.userId);
                dest.writeFloat(this.applyAmount);
                dest.writeString(this.accountId);
                dest.writeInt(this.auditTime);
                dest.writeInt(this.createTime);
                dest.writeString(this.name);
                dest.writeString(this.refundId);
                dest.writeString(this.auditAppend);
                dest.writeFloat(this.refundAmount);
                dest.writeInt(this.status);
            }

            /**
             * Returns 0 because a record holds only strings and numbers, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must mirror writeToParcel field for field; adding a field means inserting it at the
             * same position in both methods. A String written as null comes back from readString
             * as null.
             */
            protected ContentBean(Parcel in) {
                this.reason = in.readString();
                this.amount = in.readFloat();
                this.completeTime = in.readInt();
                this.userId = in.readString();
                this.applyAmount = in.readFloat();
                this.accountId = in.readString();
                this.auditTime = in.readInt();
                this.createTime = in.readInt();
                this.name = in.readString();
                this.refundId = in.readString();
                this.auditAppend = in.readString();
                this.refundAmount = in.readFloat();
                this.status = in.readInt();
            }
        }
    }
}
