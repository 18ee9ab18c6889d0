package unnamed;

import android.os.AsyncTask;

import com.syvetix.R;
import com.syvetix.application.MyApplication;

import java.util.List;

/**
 * Fetches snippets for all the ids supplied by the callback in one request, and delivers null on
 * any failure.
 */
class FetchVideoDetailsTask extends AsyncTask<VideoDetailsCallback, Void, List<bmj>> {

    private VideoDetailsCallback callback;

    @Override
    protected List<bmj> doInBackground(VideoDetailsCallback... details) {
        return fetchDetails(details);
    }

    @Override
    protected void onPostExecute(List<bmj> result) {
        deliverDetails(result);
    }

    @SuppressWarnings("unchecked")
    protected List<bmj> fetchDetails(VideoDetailsCallback... details) {
        callback = details[0];
        List<bmj> videoList = null;
        try {
            bmc search = YoutubeTasks.youtube.h().a("snippet");
            search.a(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
            String resultsIds = "";
            // getVideoIds runs off the main thread. If it returns null, the catch below yields a
            // null result.
            List<String> resultIds = callback.getVideoIds();
            // Joins the ids with commas, e.g. ["a","b","c"] gives "a,b,c".
            for (int i = 0; i < resultIds.size(); i++) {
                if (i != 0) {
                    resultsIds += ",";
                }
                resultsIds += resultIds.get(i);
            }
            search.c(resultsIds);
            bmr x = (bmr) search.e();

            List<bmj> items = x.a();
            if (items != null) {
                videoList = items;
            }
        } catch (Exception e1) {
        }
        return videoList;
    }

    protected void deliverDetails(List<bmj> result) {
        callback.onDetailsLoaded(result);
    }

}
