// Stand-in for the ad mediation SDK: a mediated network's name and version.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();

    String getSdkVersion();
}
