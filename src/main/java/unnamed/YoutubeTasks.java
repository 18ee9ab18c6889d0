package unnamed;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.syvetix.R;
import com.syvetix.application.MyApplication;

/**
 * Shared YouTube client, built once when the class loads. MyApplication.getInstance() must already
 * exist before any method here is first called.
 */
public class YoutubeTasks {
    static YouTube youtube;

    private static final HttpTransport transport = new NetHttpTransport();
    private static final JsonFactory jsonFactory = new GsonFactory();

    static {

        // This object is used to make YouTube Data API requests. The last
        // argument is required, but since we don't need anything
        // initialized when the HttpRequest is initialized, we override
        // the interface and provide a no-op function.
        youtube = new YouTube.Builder(transport, jsonFactory, new EmptyRequestInitializer()).setApplicationName(MyApplication.getInstance().getPackageName())
                .setRootUrl(MyApplication.getInstance().getString(R.string.youtube_root_url)).build();
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can be executed only once.
     */
    public static void runChannelSearch(ChannelCallback callback) {
        new SearchChannelTask().execute(callback);
    }

    public static void runVideosFetch(VideosCallback callback) {
        new FetchVideosTask().execute(callback);
    }

    public static void runDetailsFetch(VideoDetailsCallback callback) {
        new FetchVideoDetailsTask().execute(callback);
    }


}
