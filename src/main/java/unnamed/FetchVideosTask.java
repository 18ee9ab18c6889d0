/*
 * Fetches up to 50 items of the callback's playlist, then the full records of those videos, sorts
 * them newest first and delivers the list to onVideosLoaded on the main thread. Two requests run
 * in order: playlistItems gives the video IDs, and videos gives snippet, details and statistics
 * for them. Any exception along the way is swallowed and null is delivered instead.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.Video;

import com.syvetix.R;
import com.syvetix.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

class FetchVideosTask extends AsyncTask<VideosCallback, Void, List<Video>> {

    private VideosCallback callback;

    @Override
    protected List<Video> doInBackground(VideosCallback... callbacks) {
        return fetchVideos(callbacks);
    }

    @Override
    protected void onPostExecute(List<Video> result) {
        deliverVideos(result);
    }

    protected List<Video> fetchVideos(VideosCallback... callbacks) {
        // Kept in a field so that deliverVideos reaches the same callback after the background
        // work.
        callback = callbacks[0];
        List<Video> videoList = null;
        try {
            YouTube.PlaylistItems.List search = YoutubeTasks.youtube.playlistItems().list("snippet,contentDetails");
            search.setKey(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
            search.setPlaylistId(callback.getPlaylistId());
            search.setMaxResults(50L);
            List<PlaylistItem> items = search.execute().getItems();
            if (items != null) {
                String resultsIds = "";
                for (int i = 0; i < items.size(); i++) {
                    // A comma goes before every ID once the string is non-empty, so IDs a, b, c
                    // become "a,b,c".
                    if (!resultsIds.contentEquals("")) {
                        resultsIds += ",";
                    }
                    resultsIds += items.get(i).getContentDetails().getVideoId();
                }
                YouTube.Videos.List videoSearch = YoutubeTasks.youtube.videos().list("snippet,contentDetails,statistics");
                videoSearch.setKey(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
                videoSearch.setId(resultsIds);
                videoSearch.setMaxResults(50L);
                List<Video> itemVideos = videoSearch.execute().getItems();
                // Ordenar vídeos em ordem decrescente
                List<Video> orderedVideos = new ArrayList<>();

                // Selection sort by publish time: each pass takes the newest remaining video and
                // removes it. Times 5, 9, 7 come out as 9, 7, 5. On a tie the earlier video stays,
                // because only a strictly later time replaces it.
                while (!itemVideos.isEmpty()) {
                    Video newest = itemVideos.get(0);
                    for (int i = 1; i < itemVideos.size(); i++) {
                        newest = itemVideos.get(i).getSnippet().getPublishedAt().getValue() > newest.getSnippet().getPublishedAt().getValue() ? itemVideos.get(i) : newest;
                    }
                    orderedVideos.add(newest);
                    itemVideos.remove(newest);
                }

                if (itemVideos != null) {
                    videoList = orderedVideos;
                }
            }
        } catch (Exception e1) {
        }
        return videoList;
    }

    protected void deliverVideos(List<Video> result) {
        callback.onVideosLoaded(result);
    }

}
