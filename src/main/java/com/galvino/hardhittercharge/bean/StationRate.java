/*
 * Describes one rate entry with an id, a name, an append string and a list of ItemBean entries;
 * StationDetailData uses it as the element type of its rate list.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class StationRate {

    private String rateId;
    private String name;
    private String append;
    /**
     * Returned as stored, not copied, and null unless setItems has been called.
     */
    private List<ItemBean> items;

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppend() {
        return append;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }


}
