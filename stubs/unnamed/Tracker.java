/*
 * Stand-in for the analytics service's tracker: it only holds its tracking id.
 */
package unnamed;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
