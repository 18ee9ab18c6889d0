package unnamed;

import android.os.AsyncTask;

import com.syvetix.R;
import com.syvetix.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads up to 50 playlist entries, fetches their full details in a second request, and delivers
 * them in descending order.
 */
class FetchVideosTask extends AsyncTask<VideosCallback, Void, List<bnr>> {

    private VideosCallback callback;

    @Override
    protected List<bnr> doInBackground(VideosCallback... videos) {
        return fetchVideos(videos);
    }

    @Override
    protected void onPostExecute(List<bnr> result) {
        deliverVideos(result);
    }

    @SuppressWarnings("unchecked")
    protected List<bnr> fetchVideos(VideosCallback... videos) {
        callback = videos[0];
        List<bnr> videoList = null;
        try {
            bme search = YoutubeTasks.youtube.i().a("snippet,contentDetails");
            search.a(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
            search.b(callback.getPlaylistId());
            // Caps the playlist page at 50. CanalFragment treats 49 or more results as the cue to
            // show the full-channel button.
            search.a(50L);
            bnj x = (bnj) search.e();

            List<bnh> items = x.a();
            if (items != null) {
                String resultsIds = "";
                // Builds one comma-separated id list, e.g. three entries give "x,y,z".
                for (int i = 0; i < items.size(); i++) {
                    if (!resultsIds.contentEquals("")) {
                        resultsIds += ",";
                    }
                    resultsIds += items.get(i).a().a();
                }
                bmg videoSearch = YoutubeTasks.youtube.j().a("snippet,contentDetails,statistics");
                videoSearch.a(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
                videoSearch.b(resultsIds);
                videoSearch.a(50L);
                bnz y = (bnz) videoSearch.e();

                List<bnr> itemVideos = y.a();
                // Ordenar vídeos em ordem decrescente
                List<bnr> orderedVideos = new ArrayList<>();

                // Selection sort: each pass takes the element with the largest key and removes it,
                // until itemVideos is empty. Keys 3, 7, 5 come out as 7, 5, 3. Ties keep their
                // earlier order, since only a strictly greater key replaces the pick. 50 items
                // take at most 1,225 comparisons.
                while (!itemVideos.isEmpty()) {
                    bnr biggestYear = itemVideos.get(0);
                    for (int i = 1; i < itemVideos.size(); i++) {
                        biggestYear = itemVideos.get(i).f().e().a() > biggestYear.f().e().a() ? itemVideos.get(i) : biggestYear;
                    }
                    orderedVideos.add(biggestYear);
                    itemVideos.remove(biggestYear);
                }

                if (itemVideos != null) {
                    videoList = orderedVideos;
                }
            }
        } catch (Exception e1) {
        }
        // Stays null on any exception, including a null itemVideos.
        return videoList;
    }

    protected void deliverVideos(List<bnr> result) {
        callback.onVideosLoaded(result);
    }

}
