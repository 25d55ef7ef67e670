// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): a marker image, here the resource it comes from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
