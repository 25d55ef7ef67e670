// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): the geocoder. The real one asks Baidu's web
// service; this one answers from a small gazetteer of places: a point gets the province, city and
// district of the nearest place (within 30 km, else RESULT_NOT_FOUND) and the places within the asked
// radius, nearest first. Answers arrive on the main thread, as the SDK delivers them.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    /** name, province, city, district, street address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"西湖文化广场", "浙江省", "杭州市", "拱墅区", "中山北路西湖文化广场", 30.2775, 120.1638},
            {"杭州东站", "浙江省", "杭州市", "上城区", "天城路1号", 30.2906, 120.2125},
            {"未来科技城", "浙江省", "杭州市", "余杭区", "文一西路1500号", 30.2830, 120.0260},
            {"人民广场", "上海市", "上海市", "黄浦区", "人民大道120号", 31.2304, 121.4737},
    };

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers still on their way are dropped. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        final LatLng at = option.location;
        List<Object[]> near = new ArrayList<>();
        Object[] nearest = null;
        for (Object[] p : PLACES) {
            if (nearest == null || metres(at, p) < metres(at, nearest)) nearest = p;
            if (metres(at, p) <= option.radius) near.add(p);
        }
        if (nearest == null || metres(at, nearest) > 30000) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = (String) nearest[1];
            result.addressDetail.city = (String) nearest[2];
            result.addressDetail.district = (String) nearest[3];
            Collections.sort(near, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] a, Object[] b) {
                    return Double.compare(metres(at, a), metres(at, b));
                }
            });
            result.poiList = new ArrayList<>();
            for (Object[] p : near) {
                PoiInfo poi = new PoiInfo();
                poi.name = (String) p[0];
                poi.address = "" + p[1] + p[2] + p[3] + p[4];
                poi.location = new LatLng((Double) p[5], (Double) p[6]);
                result.poiList.add(poi);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static double metres(LatLng a, Object[] place) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians((Double) place[5]);
        double dLat = lat2 - lat1, dLng = Math.toRadians((Double) place[6] - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
