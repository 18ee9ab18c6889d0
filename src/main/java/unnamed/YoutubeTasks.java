package unnamed;

import com.syvetix.application.MyApplication;

/**
 * Shared YouTube client, built once when the class loads. MyApplication.getInstance() must already
 * exist before any method here is first called.
 */
public class YoutubeTasks {
    static blz youtube;

    private static final bip transport = new bjf();
    private static final bjj jsonFactory = new bjt();

    static {

        // This object is used to make YouTube Data API requests. The last
        // argument is required, but since we don't need anything
        // initialized when the HttpRequest is initialized, we override
        // the interface and provide a no-op function.
        youtube = new bma(transport, jsonFactory, new EmptyRequestInitializer()).i(MyApplication.getInstance().getPackageName()).a();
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
