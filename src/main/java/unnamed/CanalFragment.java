/*
 * Shows one YouTube channel as an animated card list inside a pager tab; subclasses supply the
 * layout ids and the Parse class that names the channel. When the tab becomes visible and nothing
 * is loaded, a delayed load queries Parse. CanalInfoCallback fills channelName, channelUrl and
 * playlistId, and SearchChannelTask fetches the channel into onChannelInfo. That starts
 * FetchVideosTask, whose result reaches onVideosLoaded and then showVideos. The resumed flag and
 * the shown flags decide whether arriving videos are drawn now, later in onResume, or not again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.Video;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

import com.devspark.robototextview.widget.RobotoTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syvetix.R;
import com.syvetix.fragments.FragmentMainActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import it.gmariotti.cardslib.library.view.CardListView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CanalFragment extends Fragment implements View.OnClickListener, ChannelCallback, VideosCallback {

    /**
     * position and title come from the arguments bundle that each subclass's newInstance writes,
     * read back in onCreate.
     */
    protected int position;
    protected String title;
    protected String channelName;
    protected String channelUrl;
    protected String playlistId;
    /**
     * Application context taken in onCreate; setUserVisibleHint passes it to
     * NetworkUtils.isOnline.
     */
    protected Context context;
    protected Channel channel;
    protected LinearLayout progressLayout;
    protected Button showAllButton;
    /**
     * Own copy of the last non-null video list; onResume rebuilds the list from it when it is
     * non-null.
     */
    protected ArrayList<Video> videos;
    /**
     * Set once any non-null video list arrives, even while paused; until then each showing of the
     * tab starts a new load.
     */
    protected Boolean videosLoaded = false;
    protected Boolean resumed = false;
    /**
     * An instance sets and reads only the flag whose resource key equals getParseChannelKey().
     * Once that flag is true, later video lists are stored but not drawn again, so onResume does
     * not add a second header and footer.
     */
    protected Boolean canalAShown = false;
    protected Boolean canalBShown = false;
    protected Boolean canalCShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        title = getArguments().getString("title");
        context = this.getActivity().getApplicationContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity, not this fragment's view, so the id must not repeat in
        // another tab's layout.
        progressLayout = (LinearLayout) getActivity().findViewById(getProgressLayoutId());
    }

    protected abstract int getProgressLayoutId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.videosLoaded == false) {
                if (NetworkUtils.isOnline(context)) {
                    // The Handler binds to the calling thread's looper, so loadChannel runs on
                    // that thread about 100 ms later. Each visible showing before videosLoaded is
                    // true posts another load.
                    Handler handler = new Handler();
                    Runnable runnable = new CanalLoadRunnable(this);
                    handler.postDelayed(runnable, 100);
                }else{
                    // Mostra dialog alertando do modo offline
                    showOffline();
                }
            }
        }
    }

    public void loadChannel() {
        progressLayout.setVisibility(View.VISIBLE);
        ParseQuery<ParseObject> query = ParseQuery.getQuery(getParseChannelKey());
        query.findInBackground(new CanalInfoCallback(this));
    }

    private void showVideos() {
        ArrayList<Card> cards = new ArrayList<Card>();
        //Cria um cartão para cada vídeo, com sua respectiva imagem
        int i;
        // After the loop, i equals videos.size(); the footer choice below relies on that.
        for (i = 0; i < videos.size(); i++) {
            VideoCard card = new VideoCard(getActivity(), videos.get(i));
            cards.add(card);
        }
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
        CardListView listView = (CardListView) getActivity().findViewById(getListViewId());
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_videos_list_header, null);
        // Header and footer are both added before the adapter is set at the end, since ListView
        // before API 19 rejects addHeaderView once an adapter is set.
        listView.addHeaderView(header, null, false);
        progressLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        Uri uriImage = Uri.parse(channel.getBrandingSettings().getImage().getBannerMobileImageUrl());
        SimpleDraweeView image = (SimpleDraweeView) header.findViewById(R.id.imageCanalHeader);
        image.setImageURI(uriImage);

        //Caso tenha atingido o final da lista (máximo de 50) mostra um botão do YouTube embaixo
        if (i >= 49) {
            // Taken when 49 or more videos arrived. With 50, the request maximum, i is 50 and the
            // footer gets the YouTube button; with 10, i is 10 and the plain footer below is used.
            View footer = getActivity().getLayoutInflater().inflate(R.layout.fragment_videos_list_footer, null);
            listView.addFooterView(footer, null, false);
            showAllButton = (Button) footer.findViewById(R.id.btnExibirTodosYoutube);
            showAllButton.setOnClickListener(this);
        } else {
            View footer = getActivity().getLayoutInflater().inflate(R.layout.fragment_contato_list_footer, null);
            listView.addFooterView(footer, null, false);
        }
        RobotoTextView canal_title = (RobotoTextView) header.findViewById(R.id.canal_title);
        canal_title.setText(channel.getSnippet().getTitle());
        RobotoTextView tv_header_lista = (RobotoTextView) header.findViewById(R.id.tv_header_lista);
        tv_header_lista.setText(getResources().getString(R.string.mais_recentes));
        RobotoTextView canal_inscritos = (RobotoTextView) header.findViewById(R.id.canal_inscritos);

        // Grouped with the pt-BR separator, so a count of 1234567 becomes "1.234.567"; the
        // inscritos string is then appended after a space.
        String inscritos = NumberFormat.getInstance(new Locale("pt", "BR")).format(channel.getStatistics().getSubscriberCount().intValue());
        canal_inscritos.setText(inscritos
                + " " + getResources().getString(R.string.inscritos));


        // The swing-in animation adapter wraps the card adapter and is given the list view before
        // both are handed to it.
        AnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(mCardArrayAdapter);
        animationAdapter.setAbsListView(listView);
        if (listView != null) {
            listView.setExternalAdapter(animationAdapter, mCardArrayAdapter);
        }
        // Flags this channel as drawn, so onVideosLoaded and onResume skip building the list
        // again.
        markShown();
    }

    /**
     * Compares the channel key with the three resource keys and sets the matching flag. A key
     * matching none sets nothing, and onVideosLoaded then draws nothing for it either.
     */
    private void markShown() {
        //Marcar canal atual como mostrado
        if (getParseChannelKey().equals(getResources().getString(R.string.parse_canalA))) {
            canalAShown = true;
        } else if (getParseChannelKey().equals(getResources().getString(R.string.parse_canalB))) {
            canalBShown = true;
        } else if (getParseChannelKey().equals(getResources().getString(R.string.parse_canalC))) {
            canalCShown = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExibirTodosYoutube:
                // Only the YouTube footer button registers this listener; it opens channelUrl, as
                // read from Parse, with ACTION_VIEW.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
                startActivity(i);
                break;
            default:
                break;
        }
    }

    public void showOffline() {
        String titulo = getResources().getString(R.string.offline_titulo);
        String mensagem = getResources().getString(R.string.offline_mensagem);
        NetworkUtils.showAlert(getActivity(), titulo, mensagem);
    }


    public void showError() {
        // Returns when detached, since getResources and getActivity need an attached fragment and
        // the async results can arrive after the user leaves.
        if (!isAdded()) {
            return;
        }
        String titulo = getResources().getString(R.string.erro_conexao_titulo);
        String mensagem = getResources().getString(R.string.erro_conexao_mensagem);
        NetworkUtils.showAlert(getActivity(), titulo, mensagem);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = false;
        // Draws videos that arrived while paused. If the list was already drawn, the shown flag
        // makes onVideosLoaded only store it again.
        if (videos != null) {
            onVideosLoaded(videos);
        }
    }

    /**
     * From onPause() until onResume(), onVideosLoaded stops building the list and onChannelInfo
     * skips its handler call. onResume() builds the list from videos that came meanwhile.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = true;
    }

    protected abstract int getListViewId();

    @Override
    public String getChannelName() {
        return this.channelName;
    }

    @Override
    public void onChannelInfo(Channel channel) {
        this.channel = channel;
        if (this.channel != null) {
            // Starts the video fetch first; that fetch reads playlistId, which CanalInfoCallback
            // set earlier.
            YoutubeTasks.runVideosFetch(this);
            // Compares with the literal "CanalA", not the parse_canalA resource, so it matches
            // only when the key is exactly that text. isVisible() must also return true.
            if (!resumed && isVisible() && this.getParseChannelKey().contentEquals("CanalA")) {
                FragmentMainActivity.instance.setChannelNames(this.channel.getBrandingSettings().getChannel().getFeaturedChannelsUrls());
            }
        } else {
            // A null channel means SearchChannelTask hit an exception or found nothing.
            showError();
        }
    }

    @Override
    public String getPlaylistId() {
        return this.playlistId;
    }

    protected abstract String getParseChannelKey();

    @Override
    public void onVideosLoaded(List<Video> videos) {
        if (videos != null) {
            // Copiar a lista de vídeos
            this.videos = new ArrayList<>(videos);
            if (!resumed) {
                if (getParseChannelKey().equals(getResources().getString(R.string.parse_canalA)) && !canalAShown) {
                    showVideos();
                } else if (getParseChannelKey().equals(getResources().getString(R.string.parse_canalB)) && !canalBShown) {
                    showVideos();
                } else if (getParseChannelKey().equals(getResources().getString(R.string.parse_canalC)) && !canalCShown) {
                    showVideos();
                }
            }
            // Set even when nothing was drawn, so later showings of the tab start no new load.
            videosLoaded = true;
        } else {
            // FetchVideosTask delivers null when any step of its requests fails.
            showError();
        }
    }


}
