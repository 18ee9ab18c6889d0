/*
 * Receives the Parse query for one channel's settings. It either starts the YouTube channel search
 * or stops the spinner, and shows an alert only on query errors.
 */
package unnamed;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

class CanalInfoCallback implements FindCallback<ParseObject> {
    final CanalFragment canal;

    CanalInfoCallback(CanalFragment canal) {
        this.canal = canal;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        if (e == null) {
            // Each row overwrites the three fields, so with several rows the last one wins; the
            // search below reads channelName.
            for (ParseObject object : list) {
                canal.channelName = object.getString("nomeCanal");
                canal.channelUrl = object.getString("urlCanal");
                canal.playlistId = object.getString("playlistId");
            }
            // With zero rows the spinner is hidden without an alert and videosLoaded stays false,
            // so the next showing of the tab retries.
            if (list.size() > 0) {
                YoutubeTasks.runChannelSearch(canal);
            } else {
                // Remover progress bar
                canal.progressLayout.setVisibility(View.GONE);
            }
        } else {
            // Remover progress bar
            canal.progressLayout.setVisibility(View.GONE);
            // Mostra um alerta de erro
            canal.showError();
        }
    }
}
