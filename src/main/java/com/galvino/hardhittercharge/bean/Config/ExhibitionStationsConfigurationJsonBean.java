/*
 * Decides whether a station may be shown, using two ban lists read from configuration: a station
 * is hidden when its operator is in banOperatorsList or its id is in banStationsList.
 */
package com.galvino.hardhittercharge.bean.Config;

import java.io.Serializable;
import java.util.List;

public class ExhibitionStationsConfigurationJsonBean implements Serializable {

    public int updateTime = 0;
    public String version = "";
    public List<String> banOperatorsList;
    public List<String> banStationsList;

    public boolean isExhibit(String operator, String stationId) {
        // A zero-length operator or an empty operator list skips straight to the station-id check.
        if (operator.length() > 0 && banOperatorsList.size() > 0) {
            if (banOperatorsList.contains(operator)) {
                return false;
            } else {
                return isExhibit(stationId);
            }
        }

        return isExhibit(stationId);
    }

    //站点 在名单中 就不显示
    public boolean isExhibit(String stationId) {
        if (stationId.length() > 0 && banStationsList.size() > 0) {
            return !banStationsList.contains(stationId);
        }

        return true;
    }
}
