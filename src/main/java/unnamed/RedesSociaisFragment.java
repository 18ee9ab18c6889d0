/*
 * Shows the app's social network links as an animated card list under a header image. When the tab
 * becomes visible, loadHeader queries Parse for the header row. RedesSociaisHeaderCallback stores
 * its image URL and calls loadItems, and RedesSociaisListCallback fills the static
 * SocialNetwork.items and calls showItems. headerLoaded, itemsLoaded and itemsShown record how far
 * that chain has got, so later showings resume it or skip it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.syvetix.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

public class RedesSociaisFragment extends Fragment {

    private int position;
    private String title;
    private Boolean itemsShown = false;
    /**
     * Written only by RedesSociaisListCallback, and only for a non-empty result.
     */
    Boolean itemsLoaded = false;
    /**
     * Written by RedesSociaisHeaderCallback only when its query returned a row.
     */
    protected Boolean headerLoaded = false;
    protected LinearLayout progressLayout;
    /**
     * Scratch object that the list callback rebuilds for each row before adding it to
     * SocialNetwork.items; after a load it holds the last row.
     */
    SocialNetwork currentNetwork;
    /**
     * Header image URL from the header row or its backup file; null until a row is found.
     */
    String headerImageUrl;
    private Context context;


    public static RedesSociaisFragment newInstance(int position,
                                                   String title) {
        RedesSociaisFragment f = new RedesSociaisFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("title", title);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        title = getArguments().getString("title");
        // Application context kept for the online check in setUserVisibleHint.
        context = this.getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_contato, container,
                false);
        // Found in this fragment's own view, unlike the list view, which showItems looks up
        // through the activity.
        progressLayout = (LinearLayout)layout.findViewById(R.id.layoutCircularProgressBar);
        return layout;
    }

    /**
     * Starts loading only when the tab is shown, its items are not loaded and the device is
     * online. While itemsLoaded is false, each showing runs the header query again, or only the
     * items query once headerLoaded is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!itemsLoaded) {
                if (NetworkUtils.isOnline(context)) {
                    if(!headerLoaded) {
                        loadHeader();
                    } else {
                        loadItems();
                    }
                }else{
                    // Mostra dialog alertando do modo offline
                    showOffline();
                }
            }
        }

    }

    public void loadHeader() {
        // The spinner stays visible across both queries; RedesSociaisListCallback hides it, or the
        // header callback hides it on error.
        progressLayout.setVisibility(View.VISIBLE);
        ParseQuery<ParseObject> query = ParseQuery.getQuery(getResources().getString(R.string.parse_contatoHeader));
        query.findInBackground(new RedesSociaisHeaderCallback(this));

    }

    public void loadItems() {
        // Called from the header callback, which can run after the fragment left its activity;
        // getResources needs it attached.
        if (!isAdded()) {
            return;
        }
        ParseQuery<ParseObject> query = ParseQuery.getQuery(getResources().getString(R.string.parse_contato));
        // Rows come sorted by the posicao column in ascending order, which sets the card order.
        query.addAscendingOrder("posicao");
        query.findInBackground(new RedesSociaisListCallback(this));

    }

    /**
     * Needs SocialNetwork.items to be filled by the list callback first; headerImageUrl stays null
     * when the header query found no row. itemsShown keeps a second answer from giving the list
     * view a second header and footer.
     */
    final void showItems() {
        if (itemsShown || !isAdded()) {
            return;
        }
        ArrayList<Card> cards = new ArrayList<Card>();

        // One card per entry of the shared SocialNetwork.items, in that list's order.
        for (int i = 0; i < SocialNetwork.items.size(); i++) {
            SocialNetwork social = SocialNetwork.items.get(i);
            SocialNetworkCard card = new SocialNetworkCard(getActivity(), social);
            cards.add(card);
        }

        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
        // Looked up through the activity, so the contato_listview id has to be present in the
        // activity's view hierarchy.
        CardListView listView = (CardListView) getActivity().findViewById(R.id.contato_listview);
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_videos_list_header, null);
        listView.addHeaderView(header, null, false);
        progressLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // A null URI is passed when no header row existed.
        Uri uriImage = headerImageUrl == null ? null : Uri.parse(headerImageUrl);
        SimpleDraweeView image = (SimpleDraweeView)header.findViewById(R.id.imageCanalHeader);
        image.setImageURI(uriImage);
        RobotoTextView canal_title = (RobotoTextView)header.findViewById(R.id.canal_title);
        canal_title.setText(getResources().getString(R.string.redes_sociais));
        RobotoTextView canal_inscritos = (RobotoTextView)header.findViewById(R.id.canal_inscritos);
        canal_inscritos.setText(getResources().getString(R.string.app_name));
        RobotoTextView tv_header_lista = (RobotoTextView)header.findViewById(R.id.tv_header_lista);
        tv_header_lista.setText(getResources().getString(R.string.linksOficiais));
        // Only a plain footer here; unlike the channel tabs, there is no YouTube button.
        View footer = getActivity().getLayoutInflater().inflate(R.layout.fragment_contato_list_footer, null);
        listView.addFooterView(footer, null, false);

        AnimationAdapter animationAdapterMostRecentes = new SwingBottomInAnimationAdapter(mCardArrayAdapter);
        animationAdapterMostRecentes.setAbsListView(listView);
        if (listView != null) {
            listView.setExternalAdapter(animationAdapterMostRecentes, mCardArrayAdapter);
        }

        itemsShown = true;

    }

    public void showOffline() {
        String titulo = getResources().getString(R.string.offline_titulo);
        String mensagem = getResources().getString(R.string.offline_mensagem);
        NetworkUtils.showAlert(getActivity(), titulo, mensagem);
    }


    public void showError() {
        // Returns when detached, since the Parse callbacks can arrive after the fragment left and
        // getResources needs an activity.
        if (!isAdded()) {
            return;
        }
        String titulo = getResources().getString(R.string.erro_conexao_titulo);
        String mensagem = getResources().getString(R.string.erro_conexao_mensagem);
        NetworkUtils.showAlert(getActivity(), titulo, mensagem);
    }


}
