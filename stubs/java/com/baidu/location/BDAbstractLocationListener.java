/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a location device/service that is
 * not rebuilt: receives the positions that LocationClient reports.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
