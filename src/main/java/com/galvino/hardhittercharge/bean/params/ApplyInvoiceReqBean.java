/*
 * Carries the fields of an invoice application: the billing party's bank, account, address,
 * contact and tax details, a double amount, int timestamps and status, and a list of CostItemBean
 * line items. CostItemBean is a static nested class that also implements Parcelable, so items can
 * travel through Android Parcels, for example inside an Intent or Bundle. The outer bean does not
 * implement Parcelable itself. The Parcel writer and the Parcel constructor must keep the same
 * field order.
 */
package com.galvino.hardhittercharge.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ApplyInvoiceReqBean implements ParamsBean {
    private String accountBank;
    private String accountId;
    private String accountNo;
    private String address;
    /**
     * Stored as a double, while each CostItemBean keeps its amount as a String; nothing here sums
     * the items into this total.
     */
    private double amount;
    private String append;
    private int applyTime;
    private String bankNo;
    private int completeTime;
    private int createTime;
    private String email;
    private String fax;
    private String invoiceId;
    /**
     * Null until setInvoiceItems is called; the getter returns this same list, so a caller adding
     * items changes the bean.
     */
    private ArrayList<CostItemBean> invoiceItems;
    private String name;
    private String openId;
    private String operatorId;
    private String pdfUrl;
    private String phone;
    /**
     * Defaults to 0 when never set, as do the int time fields.
     */
    private int    status;
    private String tax;
    private String title;
    private String type;
    private String userId;

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getAppend() {
        return append;
    }

    /**
     * Widens the int field to long; the value range is still that of int, since setApplyTime only
     * accepts an int.
     */
    public long getApplyTime() {
        return applyTime;
    }

    public String getBankNo() {
        return bankNo;
    }

    public int getCompleteTime() {
        return completeTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public ArrayList<CostItemBean> getInvoiceItems() {
        return invoiceItems;
    }

    public String getName() {
        return name;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public void setApplyTime(int applyTime) {
        this.applyTime = applyTime;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCompleteTime(int completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceItems(ArrayList<CostItemBean> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static, so it can be created without an ApplyInvoiceReqBean, which the CREATOR below relies
     * on when it builds items from a Parcel.
     */
    public static class CostItemBean implements ParamsBean, Parcelable {

        /**
         * Kept as text; nothing in this class parses or checks it as a number.
         */
        private String amount;
        private int    beginTime;
        private int    createTime;
        private String invoiceId;
        private String invoiceItemId;
        private String orderId;
        private int    reportTime;
        private int    status;

        public String getAmount() {
            return amount;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceItemId() {
            return invoiceItemId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getReportTime() {
            return reportTime;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setInvoiceItemId(String invoiceItemId) {
            this.invoiceItemId = invoiceItemId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setReportTime(int reportTime) {
            this.reportTime = reportTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns 0 because the item holds only strings and ints, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes string, int, int, string, string, string, int, int in this exact order. The
         * Parcel constructor reads back by position, so a field added or moved here must be added
         * or moved there at the same place, or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeInt(this.beginTime);
            dest.writeInt(this.createTime);
            dest.writeString(this.invoiceId);
            dest.writeString(this.invoiceItemId);
            dest.writeString(this.orderId);
            dest.writeInt(this.reportTime);
            dest.writeInt(this.status);
        }

        /**
         * No-argument constructor for building items in code and filling them through the setters;
         * the Parcel path uses the constructor below instead.
         */
        public CostItemBean() {
        }

        /**
         * Reads fields back in the order writeToParcel wrote them. For example, the first int read
         * becomes beginTime because beginTime was the first int written after amount.
         */
        protected CostItemBean(Parcel in) {
            this.amount = in.readString();
            this.beginTime = in.readInt();
            this.createTime = in.readInt();
            this.invoiceId = in.readString();
            this.invoiceItemId = in.readString();
            this.orderId = in.readString();
            this.reportTime = in.readInt();
            this.status = in.readInt();
        }

        /**
         * Android looks up this public static field by the name CREATOR when it rebuilds
         * CostItemBean objects from a Parcel, such as through readTypedList. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an empty array of the
         * requested size.
         */
        public static final Creator<CostItemBean> CREATOR = new Creator<CostItemBean>() {
            @Override
            public CostItemBean createFromParcel(Parcel source) {
                return new CostItemBean(source);
            }

            @Override
            public CostItemBean[] newArray(int size) {
                return new CostItemBean[size];
            }
        };
    }
}
