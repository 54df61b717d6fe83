// Stand-in for the ad mediation SDK: the reward a rewarded ad grants (nothing is read from it).
package com.applovin.mediation;

public class MaxReward {
}
