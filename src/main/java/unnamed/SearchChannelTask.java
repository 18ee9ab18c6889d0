/*
 * Resolves a YouTube channel off the main thread from the username a ChannelCallback gives, then
 * passes it to onChannelInfo on the main thread. The first channels.list request maps the username
 * to an ID; the second fetches snippet, statistics and branding settings for that ID. Any
 * exception yields null.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;

import com.syvetix.R;
import com.syvetix.application.MyApplication;

import java.util.List;

class SearchChannelTask extends AsyncTask<ChannelCallback, Void, Channel> {

    private ChannelCallback callback;

    @Override
    protected Channel doInBackground(ChannelCallback... callbacks) {
        return fetchChannel(callbacks);
    }

    @Override
    protected void onPostExecute(Channel result) {
        deliverChannel(result);
    }

    protected Channel fetchChannel(ChannelCallback... callbacks) {
        callback = callbacks[0];
        Channel channelResult = null;
        try {
            YouTube.Channels.List search = YoutubeTasks.youtube.channels().list("id");
            search.setKey(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
            search.setForUsername(callback.getChannelName());

            // An empty result makes get(0) below throw, and the catch turns that into a null
            // result.
            List<Channel> itemsChannel = search.execute().getItems();
            if (itemsChannel != null) {
                search = YoutubeTasks.youtube.channels().list("snippet,statistics,brandingSettings");
                search.setKey(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
                // Only the first match is used when the username returns several channels.
                search.setId(itemsChannel.get(0).getId());

                itemsChannel = search.execute().getItems();
                if (itemsChannel != null) {
                    channelResult = itemsChannel.get(0);
                }
            }
        } catch (Exception e1) {
        }
        return channelResult;
    }

    protected void deliverChannel(Channel result) {
        callback.onChannelInfo(result);
    }

}
