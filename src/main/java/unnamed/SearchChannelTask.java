package unnamed;

import android.os.AsyncTask;

import com.syvetix.R;
import com.syvetix.application.MyApplication;

import java.util.List;

/**
 * Makes two YouTube calls. The first looks up by callback.getChannelName(); the second fetches
 * snippet, statistics and branding for the first hit.
 */
class SearchChannelTask extends AsyncTask<ChannelCallback, Void, bmj> {

    private ChannelCallback callback;

    @Override
    protected bmj doInBackground(ChannelCallback... channel) {
        return fetchChannel(channel);
    }

    @Override
    protected void onPostExecute(bmj result) {
        deliverChannel(result);
    }

    protected bmj fetchChannel(ChannelCallback... channel) {
        // callback is saved in the background step and read in onPostExecute. Only the first
        // argument is used.
        callback = channel[0];
        bmj channelResult = null;
        try {
            bmc search = YoutubeTasks.youtube.h().a("id");
            search.a(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
            search.b(callback.getChannelName());

            bmr x = (bmr) search.e();

            List<bmj> itemsChannel = x.a();
            if (itemsChannel != null) {
                search = YoutubeTasks.youtube.h().a("snippet,statistics,brandingSettings");
                search.a(MyApplication.getInstance().getResources().getString(R.string.youtube_browser_key));
                // A non-null but empty item list makes get(0) throw, and the catch below turns
                // that into a null result.
                search.c(itemsChannel.get(0).e());

                bmr x1 = (bmr) search.e();

                itemsChannel = x1.a();
                if (itemsChannel != null) {
                    channelResult = itemsChannel.get(0);
                }
            }
        } catch (Exception e1) {
        }
        // Any exception yields null, which the callback must treat as a failure.
        return channelResult;
    }

    protected void deliverChannel(bmj result) {
        callback.onChannelInfo(result);
    }

}
