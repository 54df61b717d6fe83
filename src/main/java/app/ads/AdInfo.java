/*
 * Mutable description of one ad, keyed by a slot fixed at construction; every other field starts
 * null, or 0.0 for revenue, and is filled in through its setter as data arrives.
 */
package app.ads;

public class AdInfo {
    private final String slot;
    private String provider;
    /**
     * Kept apart from placement below; the two are set and read independently.
     */
    private String showPlacement;
    private String adFormat;
    private String adUnitId;
    private String networkPlacement;
    private String networkName;
    /**
     * Plain double, so it holds whatever value is passed, with no rounding or unit attached.
     */
    private double revenue;
    private String placement;

    /**
     * Any slot string is accepted, null included, since nothing here checks it.
     */
    public AdInfo(String slot) {
        this.slot = slot;
    }

    public String getSlot() {
        return slot;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getShowPlacement() {
        return showPlacement;
    }

    public void setShowPlacement(String showPlacement) {
        this.showPlacement = showPlacement;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getNetworkPlacement() {
        return networkPlacement;
    }

    public void setNetworkPlacement(String networkPlacement) {
        this.networkPlacement = networkPlacement;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
