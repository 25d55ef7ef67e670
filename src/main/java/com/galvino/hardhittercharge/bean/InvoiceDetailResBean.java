/*
 * Describes one invoice: buyer identity and bank details, amount, status, timestamps, a PDF link
 * and its line items. DataBean holds the invoice with plain accessors, except getTitleText and
 * getTypeText, which derive Chinese labels from the numeric title and type codes on every call.
 * InvoiceItemsBean, nested in DataBean, is Parcelable so that items can be passed between Android
 * components. Its writeToParcel and its Parcel constructor must keep the same field order.
 */
package com.galvino.hardhittercharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InvoiceDetailResBean extends RequestBean {

    /**
     * title : 1
     * type : 1
     * amount : 10000
     * status : 0
     * apply_time : 1580273792
     * complete_time : 0
     * append : None
     * create_time : 1580273797
     */

    private DataBean data;

    /**
     * Returns the single wrapped invoice, or null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can exist without an InvoiceDetailResBean. It is not Parcelable
     * itself; only its line items are.
     */
    public static class DataBean {
        private String invoiceId;
        private String user_id;
        private String operator_id;
        private int title;
        private String titleText;
        private int type;
        private String typeText;
        private String name;
        private String address;
        private String phone;
        private String fax;
        private String tax;
        private String account_bank;
        private String account_id;
        private String account_no;
        private String bank_no;
        /**
         * A float here, while InvoiceItemsBean keeps its amount as a String. Summing the items
         * therefore needs a parse, and float rounding applies to this total.
         */
        private float amount;
        /**
         * A bare int code; unlike title and type, no label is derived from it.
         */
        private int status;
        /**
         * The time fields are ints rather than longs, so values above 2,147,483,647 cannot be
         * held.
         */
        private int apply_time;
        private int complete_time;
        private String append;
        private int create_time;
        private String email;
        private String pdfUrl;
        /**
         * Declared as ArrayList rather than List, so it can be handed directly to Android APIs
         * that take an ArrayList of Parcelable, which InvoiceItemsBean implements.
         */
        private ArrayList<InvoiceItemsBean> invoiceItems;

        public String getAccount_bank() {
            return account_bank;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getAddress() {
            return address;
        }

        public float getAmount() {
            return amount;
        }

        public String getAppend() {
            return append;
        }

        public int getApply_time() {
            return apply_time;
        }

        public String getBank_no() {
            return bank_no;
        }

        public int getComplete_time() {
            return complete_time;
        }

        public int getCreate_time() {
            return create_time;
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

        public ArrayList<InvoiceItemsBean> getInvoiceItems() {
            return invoiceItems;
        }

        public String getName() {
            return name;
        }

        public String getOperator_id() {
            return operator_id;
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

        public int getTitle() {
            return title;
        }

        /**
         * Recomputes titleText from title on every call and overwrites the field, so any value
         * stored there earlier is discarded. Example: title 1 gives the enterprise-unit label, 0
         * gives the individual/non-enterprise label, and any other code such as 2 gives an empty
         * string, never null.
         */
        public String getTitleText() {
            titleText = "";
            if (title == 1) {
                titleText = "企业单位";
            } else if (title == 0) {
                titleText = "个人/非企业单位";
            }
            return titleText;
        }

        public int getType() {
            return type;
        }

        /**
         * Same pattern for type: 1 gives the special-invoice label, 2 the ordinary-invoice label,
         * and 0 or any other value an empty string. titleText and typeText have no setters, so
         * these two getters are the only code here that writes them.
         */
        public String getTypeText() {
            typeText = "";
            if (type == 1) {
                typeText = "专用发票";
            } else if (type == 2){
                typeText = "普通发票";
            }
            return typeText;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAccount_bank(String account_bank) {
            this.account_bank = account_bank;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setApply_time(int apply_time) {
            this.apply_time = apply_time;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        public void setComplete_time(int complete_time) {
            this.complete_time = complete_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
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

        public void setInvoiceItems(ArrayList<InvoiceItemsBean> invoiceItems) {
            this.invoiceItems = invoiceItems;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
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

        public void setTitle(int title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * A static nested Parcelable line item. A Parcel round trip copies all eight fields, and
         * null strings such as a missing orderId survive because writeString and readString carry
         * null.
         */
        public static class InvoiceItemsBean implements Parcelable {
            /**
             * invoiceItemId : 2393
             * orderId : null
             * status : 0
             * amount : 200.0
             * beginTime : 20190503144817
             * reportTime : 20190503154613
             * createTime : 1574127550
             */

            private String invoiceItemId;
            private String invoiceId;
            private String orderId;
            private int status; //0：成功，1：失败
            /**
             * Text, not a number. Parse it before doing arithmetic, and expect whatever formatting
             * the source used, e.g. 200.0 in the sample.
             */
            private String amount;
            /**
             * A long, because the 14-digit values shown in the sample exceed the int range;
             * createTime stays an int.
             */
            private long beginTime;
            private long reportTime;
            private int createTime;

            public String getAmount() {
                return amount;
            }

            public long getBeginTime() {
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

            public long getReportTime() {
                return reportTime;
            }

            public int getStatus() {
                return status;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBeginTime(long beginTime) {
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

            public void setReportTime(long reportTime) {
                this.reportTime = reportTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returning 0 declares that no file descriptors are among the written fields.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order: three strings, then an int, a string, two longs and an int. The
                // constructor below reads back in exactly this sequence.
                dest.writeString(this.invoiceItemId);
                dest.writeString(this.invoiceId);
                dest.writeString(this.orderId);
                dest.writeInt(this.status);
                dest.writeString(this.amount);
                dest.writeLong(this.beginTime);
                dest.writeLong(this.reportTime);
                dest.writeInt(this.createTime);
            }

            /**
             * No-arg constructor for building an item field by field. The protected Parcel
             * constructor below is reached through CREATOR.
             */
            public InvoiceItemsBean() {
            }

            /**
             * Reads strictly in write order. Swapping two reads of the same type silently mixes up
             * values, while a type mismatch shifts every later field.
             */
            protected InvoiceItemsBean(Parcel in) {
                this.invoiceItemId = in.readString();
                this.invoiceId = in.readString();
                this.orderId = in.readString();
                this.status = in.readInt();
                this.amount = in.readString();
                this.beginTime = in.readLong();
                this.reportTime = in.readLong();
                this.createTime = in.readInt();
            }

            /**
             * Android looks up this public static field named CREATOR to rebuild items from a
             * Parcel. newArray supplies a typed array of nulls for lists of items.
             */
            public static final Parcelable.Creator<InvoiceItemsBean> CREATOR = new Parcelable.Creator<InvoiceItemsBean>() {
                @Override
                public InvoiceItemsBean createFromParcel(Parcel source) {
                    return new InvoiceItemsBean(source);
                }

                @Override
                public InvoiceItemsBean[] newArray(int size) {
                    return new InvoiceItemsBean[size];
                }
            };
        }
    }
}
