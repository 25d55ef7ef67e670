// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): an overlay on the map; remove takes it off.
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
