// Stand-in for the attribution service SDK: a third-party sharing setting and its granular options.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class AdjustThirdPartySharing {
    private final Boolean enabled;
    private final List<String[]> granularOptions = new ArrayList<>();

    public AdjustThirdPartySharing(Boolean enabled) {
        this.enabled = enabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.add(new String[]{partnerName, key, value});
    }

    public List<String[]> getGranularOptions() {
        return granularOptions;
    }
}
