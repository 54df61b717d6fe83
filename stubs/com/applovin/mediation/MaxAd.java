// Stand-in for the ad mediation SDK: a loaded ad of one ad unit (no network behind it, revenue 0).
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return null;
    }

    public String getNetworkPlacement() {
        return null;
    }

    public String getPlacement() {
        return null;
    }

    public double getRevenue() {
        return 0;
    }
}
