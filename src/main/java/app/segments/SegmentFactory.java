/*
 * Returns a new MaxSegmentCollection builder from the AppLovin SDK on each call.
 */
package app.segments;

import com.applovin.mediation.MaxSegmentCollection;

public class SegmentFactory {
    public static MaxSegmentCollection.Builder newBuilder() {
        return MaxSegmentCollection.builder();
    }
}
