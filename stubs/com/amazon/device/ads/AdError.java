// Stand-in for the APS bid SDK: a failed bid (nothing is read from it).
package com.amazon.device.ads;

public class AdError {
}
