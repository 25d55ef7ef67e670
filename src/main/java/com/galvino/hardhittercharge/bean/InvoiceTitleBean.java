/*
 * Holds an invoice title profile: whether the buyer is a person or an enterprise, the invoice
 * kind, identity and tax numbers, contact and bank details, a default flag and a creation time.
 * InvoiceTitleBean wraps one InvoiceTitleData in data. The data class is Parcelable so a profile
 * can be passed between Android components; writeToParcel and the Parcel constructor copy the same
 * seventeen fields in the same order.
 */
package com.galvino.hardhittercharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceTitleBean extends RequestBean {
    /**
     * infoId : 44
     * title : 1
     * type : 0
     * name : 中国移动
     * address : 北京
     * fax : None
     * tax : zzjz
     * accountBank : 中国银行
     * accountNo : 8080
     * bankNo : 北京
     * account_bank : 中国银行
     * account_no : 8080
     * bank_no : 北京
     * defaultTitle : 1
     * createTime : 1574141646
     */

    private InvoiceTitleData data;

    /**
     * Returns the wrapped profile, or null until setData has been called.
     */
    public InvoiceTitleData getData() {
        return data;
    }

    public void setData(InvoiceTitleData data) {
        this.data = data;
    }

    /**
     * A static nested class, so InvoiceTitleListBean can hold these directly without an enclosing
     * InvoiceTitleBean.
     */
    public static class InvoiceTitleData implements Parcelable {
        private int infoId;
        private String userId;
        private int title; //0：个人 1：企业
        private int type; //0：普票 1：专票
        private String name; //身份证号或组织机构代码
        private String address;
        private String phone;
        private String fax;
        private String tax; //纳税人识别号
        private String accountBank; //开户行
        private String accountNo; //开户账号
        private String bankNo; //开户电话
        /**
         * The bank fields exist twice, in camelCase and in snake_case, each with its own accessors
         * and its own parcel slot. Nothing copies one spelling into the other, so code reading
         * accountBank sees null when only account_bank was filled, and the reverse.
         */
        private String account_bank;
        private String account_no;
        private String bank_no;
        /**
         * An int flag rather than a boolean; this class does not interpret it.
         */
        private int defaultTitle;
        /**
         * An int, so values above 2,147,483,647 cannot be stored.
         */
        private int createTime;

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccount_bank() {
            return account_bank;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getAddress() {
            return address;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getBank_no() {
            return bank_no;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDefaultTitle() {
            return defaultTitle;
        }

        public String getFax() {
            return fax;
        }

        public int getInfoId() {
            return infoId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getTax() {
            return tax;
        }

        public int getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAccount_bank(String account_bank) {
            this.account_bank = account_bank;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDefaultTitle(int defaultTitle) {
            this.defaultTitle = defaultTitle;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns 0: the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five ints and twelve strings in this order: infoId, userId, title, type, then
         * eleven strings from name to bank_no, then defaultTitle and createTime. A new field must
         * be added at the same position here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.infoId);
            dest.writeString(this.userId);
            dest.writeInt(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeString(this.fax);
            dest.writeString(this.tax);
            dest.writeString(this.accountBank);
            dest.writeString(this.accountNo);
            dest.writeString(this.bankNo);
            dest.writeString(this.account_bank);
            dest.writeString(this.account_no);
            dest.writeString(this.bank_no);
            dest.writeInt(this.defaultTitle);
            dest.writeInt(this.createTime);
        }

        /**
         * Creates an empty profile to fill through setters; every int starts at 0 and every string
         * at null.
         */
        public InvoiceTitleData() {
        }

        /**
         * Must mirror writeToParcel read for read. Reading type before title, for example, would
         * swap the person/enterprise code with the invoice kind, with no error raised.
         */
        protected InvoiceTitleData(Parcel in) {
            this.infoId = in.readInt();
            this.userId = in.readString();
            this.title = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.fax = in.readString();
            this.tax = in.readString();
            this.accountBank = in.readString();
            this.accountNo = in.readString();
            this.bankNo = in.readString();
            this.account_bank = in.readString();
            this.account_no = in.readString();
            this.bank_no = in.readString();
            this.defaultTitle = in.readInt();
            this.createTime = in.readInt();
        }

        /**
         * Public static CREATOR is the field Android uses to unparcel InvoiceTitleData, including
         * lists of them read from an Intent or Bundle.
         */
        public static final Parcelable.Creator<InvoiceTitleData> CREATOR = new Parcelable.Creator<InvoiceTitleData>() {
            @Override
            public InvoiceTitleData createFromParcel(Parcel source) {
                return new InvoiceTitleData(source);
            }

            @Override
            public InvoiceTitleData[] newArray(int size) {
                return new InvoiceTitleData[size];
            }
        };
    }
}
