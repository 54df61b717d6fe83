// Stand-in for the ad mediation SDK: what initialization hands back (nothing is read from it).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
