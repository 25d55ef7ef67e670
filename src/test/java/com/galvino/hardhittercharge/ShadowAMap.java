package com.galvino.hardhittercharge;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Amap's map draws, projects and hit-tests in native code that can't run here: this shadow keeps what
 * the app hands the real AMap (markers, the marker tap listener, camera moves) so a test can read the
 * markers back, tap one as the map would, and see where the camera was sent. Every call still reaches
 * the real AMap. Set for every test in robolectric.properties (a test-only @Config would start another
 * sandbox, whose backend stand-in could not take the port).
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class ShadowAMap {
    @RealObject
    private AMap real;
    private final List<Marker> markers = new ArrayList<>();
    private final List<LatLng> cameraTargets = new ArrayList<>();
    private AMap.OnMarkerClickListener markerClick;

    public static ShadowAMap of(AMap map) {
        return Shadow.extract(map);
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = reflector(AMapReflector.class, real).addMarker(options);
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected void clear(boolean keepMyLocation) {
        markers.clear();
        reflector(AMapReflector.class, real).clear(keepMyLocation);
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClick = listener;
        reflector(AMapReflector.class, real).setOnMarkerClickListener(listener);
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        record(update);
        reflector(AMapReflector.class, real).moveCamera(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        record(update);
        reflector(AMapReflector.class, real).animateCamera(update);
    }

    /** Where the update sends the camera: its centre is kept in Amap's world pixels at zoom 20. */
    private synchronized void record(CameraUpdate update) {
        DPoint centre = update.getCameraUpdateFactoryDelegate().geoPoint;
        DPoint lngLat = VirtualEarthProjection.pixelsToLatLong(centre.x, centre.y, 20);
        cameraTargets.add(new LatLng(lngLat.y, lngLat.x));
    }

    /** The markers on the map now (removed ones left out). */
    public List<Marker> markers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker m : markers) {
            if (!m.isRemoved()) {
                shown.add(m);
            }
        }
        return shown;
    }

    /** Taps the marker as the map does: its tap listener gets it. */
    public boolean tap(Marker marker) {
        return markerClick.onMarkerClick(marker);
    }

    /** The centres of the camera moves so far, oldest first. */
    public synchronized List<LatLng> cameraTargets() {
        return new ArrayList<>(cameraTargets);
    }

    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        Marker addMarker(MarkerOptions options);

        @Direct
        void clear(boolean keepMyLocation);

        @Direct
        void setOnMarkerClickListener(AMap.OnMarkerClickListener listener);

        @Direct
        void moveCamera(CameraUpdate update);

        @Direct
        void animateCamera(CameraUpdate update);
    }
}
