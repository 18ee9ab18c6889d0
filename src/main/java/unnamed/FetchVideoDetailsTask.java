/*
 * Looks up channel snippets on a background thread for the IDs a VideoDetailsCallback supplies,
 * then hands the list to onDetailsLoaded on the main thread. Any exception, or a null items list,
 * yields null.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;

import com.syvetix.R;
import com.syvetix.application.MyApplication;

import java.util.List;

class FetchVideoDetailsTask extends AsyncTask<VideoDetailsCallback, Void, List<Channel>> {

    private VideoDetailsCallback callback;

    @Override
    protected List<Channel> doInBackground(VideoDetailsCallback... callbacks) {
        return fetchDetails(callbacks);
    }

    @Override
    protected void onPostExecute(List<Channel> result) {
        deliverDetails(result);
    }

    protected List<Channel> fetchDetails(VideoDetailsCallback... callbacks) {
        // Only the first callback is used. It is kept in a field so that deliverDetails, which
        // runs after the background work ends, calls back the same object.
        callback = callbacks[0];
        List<Channel> channels = null;
        try {
            YouTube.Channels.List search = YoutubeTasks.youtube.channels().list("snippet");
            search.setKey(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
            String resultsIds = "";
            // getChannelIds runs off the main thread. If it returns null, the catch below yields a
            // null result.
            List<String> channelIds = callback.getChannelIds();
            // IDs are joined with commas, the form the API's id parameter takes: ["x","y","z"]
            // gives "x,y,z".
            for (int i = 0; i < channelIds.size(); i++) {
                if (i != 0) {
                    resultsIds += ",";
                }
                resultsIds += channelIds.get(i);
            }
            search.setId(resultsIds);
            List<Channel> items = search.execute().getItems();
            if (items != null) {
                channels = items;
            }
        } catch (Exception e1) {
        }
        return channels;
    }

    protected void deliverDetails(List<Channel> result) {
        callback.onDetailsLoaded(result);
    }

}
