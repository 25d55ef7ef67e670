// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): the map view. Nothing is drawn; tap(point) plays a
// user's tap on the map at that point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void tap(LatLng point) {
        map.click(point);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }
}
