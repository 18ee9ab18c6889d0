package unnamed;

/**
 * getChannelName is called on a background thread; onChannelInfo receives null on failure.
 */
public interface ChannelCallback {
    String getChannelName();
    void onChannelInfo(bmj item);
}
