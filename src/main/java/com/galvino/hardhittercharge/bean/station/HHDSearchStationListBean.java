/*
 * Wraps the station list tab response; each entry extends the pop-up's data bean, so it carries
 * those station fields plus the list-only ones.
 */
package com.galvino.hardhittercharge.bean.station;

import com.galvino.hardhittercharge.bean.RequestBean;
import java.util.List;

/**
 * Station list tab (station/findUnionStations).
 */
public class HHDSearchStationListBean extends RequestBean {
    /**
     * Null until setData runs.
     */
    private List<HHDSearchStationListItemBean> data;

    public List<HHDSearchStationListItemBean> getData() {
        return data;
    }

    public void setData(List<HHDSearchStationListItemBean> data) {
        this.data = data;
    }
}
