package unnamed;

import android.content.Context;

import com.google.api.services.youtube.model.Video;

/**
 * A video of a channel tab; a click opens the video.
 */
public class VideoCard extends LinkCard {
    public VideoCard(Context context, Video video) {
        super(context, video.getSnippet().getThumbnails().getDefault().getUrl(), video.getSnippet().getTitle(),
                "https://www.youtube.com/watch?v=" + video.getId());
    }
}
