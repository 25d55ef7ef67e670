/*
 * Models one page of parking records: the outer bean, a RequestBean subclass, wraps a page-data
 * bean that carries paging counters and a list of record items. Each item is a Parcelable snapshot
 * of one parking session, holding plate, station, timestamps, fees, status and payment state, so a
 * single record can be put into an Android Bundle or Intent. writeToParcel and the protected
 * Parcel constructor form a matched pair, and CREATOR links them so the platform can rebuild an
 * item from a parcel. The paging bean and the outer wrapper only hold the values set on them;
 * nothing here fetches, computes or checks data.
 */
package com.galvino.hardhittercharge.bean.parkRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDParkingLotRecordListBean extends RequestBean {

    /**
     * Null until setData is called, so a caller reading getData().getContent() must handle a null
     * at both levels.
     */
    private HHDParkingRecordListDataBean data;

    public HHDParkingRecordListDataBean getData() {
        return data;
    }

    public void setData(HHDParkingRecordListDataBean data) {
        this.data = data;
    }

    /**
     * Holds one page: the total and totalPage counts, pageNo, pageSize, contentSize, the
     * first/last flags and the item list. No setter checks these against each other, so
     * contentSize need not equal content.size(), and isFirst/isLast report only what was stored,
     * not anything computed from pageNo and totalPage.
     */
    public static class HHDParkingRecordListDataBean {

        private int total;
        private int totalPage;
        private int pageNo;
        private int contentSize;
        private int pageSize;
        private boolean last;
        private boolean first;
        /**
         * Null unless set. The items are Parcelable but this page bean is not, so a whole page
         * cannot be parceled as one object; items have to be passed on their own or as a list of
         * Parcelables.
         */
        private List<HHDParkingRecordListItemBean> content;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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

        public int getContentSize() {
            return contentSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public List<HHDParkingRecordListItemBean> getContent() {
            return content;
        }

        public void setContent(List<HHDParkingRecordListItemBean> content) {
            this.content = content;
        }
    }

    /**
     * One parking record. It can be built two ways: the public no-arg constructor, which starts
     * status at -1, or the Parcel constructor, which restores every field from a parcel.
     */
    public static class HHDParkingRecordListItemBean implements Parcelable {



        /**
         * The platform calls createFromParcel to rebuild an item from bytes that writeToParcel
         * produced, which is why it must go through the Parcel constructor that reads in the same
         * order. newArray only allocates: a request of size 3 gives an array of three null slots
         * that the caller fills.
         */
        public static final Creator<HHDParkingRecordListItemBean> CREATOR = new Creator<HHDParkingRecordListItemBean>() {
            @Override
            public HHDParkingRecordListItemBean createFromParcel(Parcel in) {
                return new HHDParkingRecordListItemBean(in);
            }

            @Override
            public HHDParkingRecordListItemBean[] newArray(int size) {
                return new HHDParkingRecordListItemBean[size];
            }
        };

        /**
         * The write order here is the wire format. The Parcel constructor must read the same
         * fields, with the same types, in the same order. Adding, removing or moving one line
         * without its twin shifts every later value. Every field of the record is written, so a
         * parceled copy keeps all of them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            // amount is the only boxed numeric field, so it needs a presence byte. A null amount
            // writes just byte 0 and no float, while 12.5f writes byte 1 followed by 12.5f.
            // Without this byte the reader could not tell whether a float follows, and every later
            // read would be misaligned.
            if (amount == null){
                dest.writeByte((byte) 0);
            }else{
                dest.writeByte((byte) 1);
                // Only reached when amount is non-null, so the unboxing inside writeFloat cannot
                // throw here.
                dest.writeFloat(amount);
            }
            dest.writeInt(this.createTime);
            dest.writeString(this.orderId);
            dest.writeString(this.enterPicUrl);
            dest.writeInt(this.entryTime);
            dest.writeString(this.journalId);
            dest.writeString(this.licensePlate);
            dest.writeInt(this.outTime);
            dest.writeString(this.parkCode);
            dest.writeString(this.reason);
            dest.writeInt(this.reportTime);
            dest.writeString(this.stationId);
            dest.writeString(this.stationName);
            dest.writeInt(this.status);
            dest.writeInt(this.stopTime);
            dest.writeInt(this.updateTime);
            dest.writeString(this.userId);
            // chargeFreeTime, parkingTime and userVehicleCount are declared near the top of the
            // class but written here, after userId. Declaration order has no effect on the format;
            // only this write sequence counts.
            dest.writeInt(this.chargeFreeTime);
            dest.writeInt(this.parkingTime);
            dest.writeInt(this.userVehicleCount);
            dest.writeString(this.vehiclePlate);
            // parkingFee, fee and refundAmount are primitive floats, so they are always written
            // and an unset value travels as 0.0f. Unlike amount, a receiver cannot tell an absent
            // value from a real zero.
            dest.writeFloat(this.parkingFee);
            dest.writeFloat(this.fee);
            dest.writeInt(this.advancePay);
            dest.writeFloat(this.refundAmount);
            dest.writeInt(this.payStatus);
            dest.writeString(this.recordId);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor; every value is a string, a
            // primitive or the boxed amount.
            return 0;
        }

        /**
         * Mirrors writeToParcel step for step. It is protected, so outside code reaches it through
         * CREATOR. A record rebuilt here takes status from the parcel, so the -1 default of the
         * public constructor does not apply.
         */
        protected HHDParkingRecordListItemBean(Parcel in) {
            this.address = in.readString();
            // Any byte other than 0 counts as present and is followed by a float read. A 0 leaves
            // amount null, matching the writer's flag.
            if (in.readByte() == 0){
                this.amount = null;
            }else{
                this.amount = in.readFloat();
            }
            this.createTime = in.readInt();
            this.orderId = in.readString();
            this.enterPicUrl = in.readString();
            this.entryTime = in.readInt();
            this.journalId = in.readString();
            this.licensePlate = in.readString();
            this.outTime = in.readInt();
            this.parkCode = in.readString();
            this.reason = in.readString();
            this.reportTime = in.readInt();
            this.stationId = in.readString();
            this.stationName = in.readString();
            this.status = in.readInt();
            this.stopTime = in.readInt();
            this.updateTime = in.readInt();
            this.userId = in.readString();
            this.chargeFreeTime = in.readInt();
            this.parkingTime = in.readInt();
            this.userVehicleCount = in.readInt();
            this.vehiclePlate = in.readString();
            this.parkingFee = in.readFloat();
            this.fee = in.readFloat();
            this.advancePay = in.readInt();
            this.refundAmount = in.readFloat();
            this.payStatus = in.readInt();
            this.recordId = in.readString();
        }

        /**
         * Starts status at -1, so a record built in code and never given a status differs from one
         * whose status was set to 0. Every other field keeps its Java default: null strings, 0
         * ints, 0.0f floats and a null amount.
         */
        public HHDParkingRecordListItemBean(){
            status = -1;
        }


        private String address;
        private int chargeFreeTime;
        /**
         * Nullable, unlike the other money fields parkingFee, fee and refundAmount. getAmount can
         * return null, and unboxing that result into a float throws NullPointerException.
         */
        private Float amount;
        private int createTime;
        private String orderId;
        private String enterPicUrl;
        private int entryTime;
        private String journalId;
        private String licensePlate;
        private int outTime;
        private String parkCode;
        private int parkingTime;
        private int userVehicleCount;
        private String vehiclePlate;
        private String stationId;
        private String stationName;
        private int status;
        private int stopTime;
        private int updateTime;
        private String userId;
        private String reason;
        private int reportTime;
        private float parkingFee;
        private float fee;
        private int advancePay;
        private float refundAmount;
        private int payStatus;
        private String recordId;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getChargeFreeTime() {
            return chargeFreeTime;
        }

        public void setChargeFreeTime(int chargeFreeTime) {
            this.chargeFreeTime = chargeFreeTime;
        }

        public Float getAmount() {
            return amount;
        }

        public void setAmount(Float amount) {
            this.amount = amount;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getEnterPicUrl() {
            return enterPicUrl;
        }

        public void setEnterPicUrl(String enterPicUrl) {
            this.enterPicUrl = enterPicUrl;
        }

        public int getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(int entryTime) {
            this.entryTime = entryTime;
        }

        public String getJournalId() {
            return journalId;
        }

        public void setJournalId(String journalId) {
            this.journalId = journalId;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public int getOutTime() {
            return outTime;
        }

        public void setOutTime(int outTime) {
            this.outTime = outTime;
        }

        public String getParkCode() {
            return parkCode;
        }

        public void setParkCode(String parkCode) {
            this.parkCode = parkCode;
        }

        public int getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(int parkingTime) {
            this.parkingTime = parkingTime;
        }

        public int getUserVehicleCount() {
            return userVehicleCount;
        }

        public void setUserVehicleCount(int userVehicleCount) {
            this.userVehicleCount = userVehicleCount;
        }

        public String getVehiclePlate() {
            return vehiclePlate;
        }

        public void setVehiclePlate(String vehiclePlate) {
            this.vehiclePlate = vehiclePlate;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public int getStatus() {
            return status;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public int getStopTime() {
            return stopTime;
        }
        public void setStopTime(int stopTime) {
            this.stopTime = stopTime;
        }
        public int getUpdateTime() {
            return updateTime;
        }
        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
        public String getUserId() {
            return userId;
        }
        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getReportTime() {
            return reportTime;
        }

        public void setReportTime(int reportTime) {
            this.reportTime = reportTime;
        }

        public float getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(float parkingFee) {
            this.parkingFee = parkingFee;
        }

        public float getFee() {
            return fee;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public int getAdvancePay() {
            return advancePay;
        }

        public void setAdvancePay(int advancePay) {
            this.advancePay = advancePay;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(float refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
