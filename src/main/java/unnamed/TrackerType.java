package unnamed;

/**
 * The analytics trackers that MyApplication.getTracker builds and caches, one per type.
 */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
