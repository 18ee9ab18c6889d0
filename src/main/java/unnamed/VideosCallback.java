package unnamed;

import com.google.api.services.youtube.model.Video;

import java.util.List;

/**
 * getPlaylistId is read on a background thread; onVideosLoaded receives null when the fetch fails.
 */
public interface VideosCallback {
    String getPlaylistId();
    void onVideosLoaded(List<Video> videos);
}
