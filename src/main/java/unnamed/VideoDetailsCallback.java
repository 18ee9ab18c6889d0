package unnamed;

import com.google.api.services.youtube.model.Channel;

import java.util.List;

/**
 * getChannelIds is read on a background thread; onDetailsLoaded receives null when the request
 * fails.
 */
public interface VideoDetailsCallback {
    void onDetailsLoaded(List<Channel> items);
    List<String> getChannelIds();
}
