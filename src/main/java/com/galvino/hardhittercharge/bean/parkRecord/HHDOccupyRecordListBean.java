/*
 * Models one page of occupancy records: RequestBean's shared fields, a page holder with paging
 * counters and flags, and a list of record items. Each item can be sent through an Android Parcel,
 * where writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * The address and settlementTime fields are not part of that order, so a rebuilt item has a null
 * address and a settlementTime of 0.
 */
package com.galvino.hardhittercharge.bean.parkRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDOccupyRecordListBean extends RequestBean {

    private HHDOccupyRecordListDataBean data;

    public HHDOccupyRecordListDataBean getData() {
        return data;
    }

    public void setData(HHDOccupyRecordListDataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing HHDOccupyRecordListBean.
     */
    public static class HHDOccupyRecordListDataBean {
        private int total;
        private int contentSize;
        private int pageNo;
        private int pageSize;
        private int totalPage;
        /**
         * first and last are stored flags, not derived from pageNo and totalPage, so each holds
         * whatever was last set.
         */
        private boolean first;
        private boolean last;
        private List<HHDOccupyRecordListItemBean> content;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getContentSize() {
            return contentSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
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

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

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

        /**
         * Returns the list itself, so changes made through it affect this page; it stays null
         * until it is set.
         */
        public List<HHDOccupyRecordListItemBean> getContent() {
            return content;
        }

        public void setContent(List<HHDOccupyRecordListItemBean> content) {
            this.content = content;
        }
    }

    public static class HHDOccupyRecordListItemBean implements Parcelable{
        private String placeholderOrderId;
        private int chargeCompleteTime;
        private int placeholderTime;
        private float placeholderFee;
        private String stationName;
        private String address;
        private int status;
        private int connectorDisruptTime; //拔枪时间
        private int settlementTime; // 结算时间
        private int delayTime;//当前延迟结算时间

        /**
         * Starts status at -1 so an item whose status is never assigned differs from one holding
         * 0; the Parcel constructor overwrites it.
         */
        public HHDOccupyRecordListItemBean() {
            status = -1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(placeholderOrderId);
            dest.writeInt(chargeCompleteTime);
            dest.writeInt(placeholderTime);
            dest.writeFloat(placeholderFee);
            dest.writeString(stationName);
            dest.writeInt(status);
            dest.writeInt(connectorDisruptTime);
            dest.writeInt(delayTime);
        }

        /**
         * Reads in the exact order writeToParcel writes: the id, two ints, the fee, the station
         * name, status, connectorDisruptTime and delayTime.
         */
        protected HHDOccupyRecordListItemBean(Parcel in) {
            placeholderOrderId = in.readString();
            chargeCompleteTime = in.readInt();
            placeholderTime = in.readInt();
            placeholderFee = in.readFloat();
            stationName = in.readString();
            status = in.readInt();
            connectorDisruptTime = in.readInt();
            delayTime = in.readInt();
        }

        /**
         * Android uses this CREATOR to rebuild items from a Parcel; newArray returns an array
         * whose slots start as null.
         */
        public static final Creator<HHDOccupyRecordListItemBean> CREATOR = new Creator<HHDOccupyRecordListItemBean>() {
            @Override
            public HHDOccupyRecordListItemBean createFromParcel(Parcel in) {
                return new HHDOccupyRecordListItemBean(in);
            }

            @Override
            public HHDOccupyRecordListItemBean[] newArray(int size) {
                return new HHDOccupyRecordListItemBean[size];
            }
        };

        public int getConnectorDisruptTime() {
            return connectorDisruptTime;
        }

        public void setConnectorDisruptTime(int connectorDisruptTime) {
            this.connectorDisruptTime = connectorDisruptTime;
        }

        public String getPlaceholderOrderId() {
            return placeholderOrderId;
        }

        public void setPlaceholderOrderId(String placeholderOrderId) {
            this.placeholderOrderId = placeholderOrderId;
        }

        public int getChargeCompleteTime() {
            return chargeCompleteTime;
        }

        public void setChargeCompleteTime(int chargeCompleteTime) {
            this.chargeCompleteTime = chargeCompleteTime;
        }

        public int getPlaceholderTime() {
            return placeholderTime;
        }

        public void setPlaceholderTime(int placeholderTime) {
            this.placeholderTime = placeholderTime;
        }

        /**
         * The fee is a float, so a value such as 0.1 is stored only approximately.
         */
        public float getPlaceholderFee() {
            return placeholderFee;
        }

        public void setPlaceholderFee(float placeholderFee) {
            this.placeholderFee = placeholderFee;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        /**
         * address is left out of the Parcel, so an item rebuilt from one has a null address.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * settlementTime is held only in memory here and does not survive a Parcel round trip.
         */
        public int getSettlementTime() {
            return settlementTime;
        }

        public void setSettlementTime(int settlementTime) {
            this.settlementTime = settlementTime;
        }

        /**
         * delayTime is parcelled last, after connectorDisruptTime.
         */
        public int getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }
    }
}
