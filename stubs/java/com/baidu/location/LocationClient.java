/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a location device/service that is
 * not rebuilt: start() reports, on the main thread, the position named by Java system
 * properties to the registered listeners, and again every scan span (1000 ms or more) until
 * stop(). The properties and their defaults:
 *   stub.location.lat       22.543096          stub.location.lng      114.057865
 *   stub.location.country   中国                stub.location.province 广东省
 *   stub.location.city      深圳市              stub.location.district 福田区
 *   stub.location.street    福中三路
 *   stub.location.address   中国广东省深圳市福田区福中三路
 *   stub.location.describe  在深圳市民中心附近
 *   stub.location.locType   161 (a network fix; 167 is BDLocation.TypeServerError)
 * Address fields come only with setIsNeedAddress(true), the description only with
 * setIsNeedLocationDescribe(true).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final int TYPE_NETWORK_LOCATION = 161;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation readLocation() {
        boolean address = option.needAddress;
        return new BDLocation(
                Integer.parseInt(System.getProperty("stub.location.locType", String.valueOf(TYPE_NETWORK_LOCATION))),
                Double.parseDouble(System.getProperty("stub.location.lat", "22.543096")),
                Double.parseDouble(System.getProperty("stub.location.lng", "114.057865")),
                address ? System.getProperty("stub.location.country", "中国") : null,
                address ? System.getProperty("stub.location.province", "广东省") : null,
                address ? System.getProperty("stub.location.city", "深圳市") : null,
                address ? System.getProperty("stub.location.district", "福田区") : null,
                address ? System.getProperty("stub.location.street", "福中三路") : null,
                address ? System.getProperty("stub.location.address", "中国广东省深圳市福田区福中三路") : null,
                option.needLocationDescribe
                        ? System.getProperty("stub.location.describe", "在深圳市民中心附近") : null);
    }
}
