/*
 * Supplies the username that SearchChannelTask looks up and receives its channel, which is null on
 * failure.
 */
package unnamed;

import com.google.api.services.youtube.model.Channel;

public interface ChannelCallback {
    String getChannelName();
    void onChannelInfo(Channel item);
}
