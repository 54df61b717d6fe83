// Stand-in for the APS bid SDK: the slot a bid is asked for.
package com.amazon.device.ads;

public class DTBAdSize {
    private final String slotUuid;

    DTBAdSize(String slotUuid) {
        this.slotUuid = slotUuid;
    }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUuid) {
            super(slotUuid);
        }
    }
}
