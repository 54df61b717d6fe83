// Stand-in for the APS bid SDK: a bid answer (never given here: no bid server).
package com.amazon.device.ads;

public class DTBAdResponse {
}
