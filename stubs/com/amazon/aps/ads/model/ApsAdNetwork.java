// Stand-in for the APS bid SDK: the mediation networks a bid request names.
package com.amazon.aps.ads.model;

public enum ApsAdNetwork {
    MAX
}
