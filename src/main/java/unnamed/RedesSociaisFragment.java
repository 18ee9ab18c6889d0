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
import com.syvetix.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

/**
 * Tab showing the social-network list. A Parse query loads the header image, then a second query
 * loads the rows, and each step starts only after the previous one succeeds.
 */
public class RedesSociaisFragment extends Fragment {

    private int position;
    private String title;
    private Boolean itemsShown = false;
    Boolean itemsLoaded = false;
    protected Boolean headerLoaded = false;
    protected LinearLayout progressLayout;
    SocialNetwork currentNetwork;
    String headerImageUrl;
    private Context context;


    /**
     * Stores position and title in the arguments bundle under "position" and "title". They are
     * read back by the same keys.
     */
    public static RedesSociaisFragment newInstance(int position,
                                                   String title) {
        RedesSociaisFragment f = new RedesSociaisFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("title", title);
        f.b(b);
        return f;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // These keys must match the ones written by newInstance.
        position = b().getInt("position");
        title = b().getString("title");
        context = this.c().getApplicationContext();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_contato, container,
                false);
        progressLayout = (LinearLayout)layout.findViewById(R.id.layoutCircularProgressBar);
        return layout;
    }

    /**
     * Starts loading only when the tab is shown, its items are not loaded and the device is
     * online. While itemsLoaded is false, each showing can run the header query again unless
     * headerLoaded is already true.
     */
    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);
        if (isVisibleToUser) {
            if (!itemsLoaded) {
                if (AppUtils.isConnected(context)) {
                    if(!headerLoaded) {
                        loadHeader();
                    }
                }else{
                    // Mostra dialog alertando do modo offline
                    showOffline();
                }
            }
        }

    }

    /**
     * Shows the spinner. RedesSociaisHeaderCallback hides it on failure, or chains to loadItems on
     * success.
     */
    public void loadHeader() {
        progressLayout.setVisibility(View.VISIBLE);
        ParseQuery<ParseObject> query = ParseQuery.getQuery(d().getString(R.string.parse_contatoHeader));
        query.findInBackground(new RedesSociaisHeaderCallback(this));

    }

    /**
     * Rows come back sorted by the "posicao" column, lowest first, and are shown in that order.
     */
    public void loadItems() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery(d().getString(R.string.parse_contato));
        query.addAscendingOrder("posicao");
        query.findInBackground(new RedesSociaisListCallback(this));

    }

    /**
     * Needs headerImageUrl and SocialNetwork.items to be filled by the two callbacks first.
     * itemsLoaded is set just before this runs, so one list view gets one header and one footer.
     */
    final void showItems() {
        ArrayList<bwb> cards = new ArrayList<bwb>();

        for (int i = 0; i < SocialNetwork.items.size(); i++) {
            SocialNetwork social = SocialNetwork.items.get(i);
            SocialNetworkCard card = new SocialNetworkCard(c(), social);
            cards.add(card);
        }

        bwj mCardArrayAdapter = new bwj(c(), cards);
        CardListView listView = (CardListView) c().findViewById(R.id.contato_listview);
        View convertView = c().getLayoutInflater().inflate(R.layout.fragment_videos_list_header, null);
        // Passing false keeps the header row from being selected.
        listView.addHeaderView(convertView, null, false);
        progressLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Uri.parse needs a non-null string, so the header callback must have stored a URL first.
        Uri uriImage = Uri.parse(headerImageUrl);
        SimpleDraweeView image = (SimpleDraweeView)convertView.findViewById(R.id.imageCanalHeader);
        image.setImageURI(uriImage);
        RobotoTextView canal_title = (RobotoTextView)convertView.findViewById(R.id.canal_title);
        canal_title.setText(d().getString(R.string.redes_sociais));
        RobotoTextView canal_inscritos = (RobotoTextView)convertView.findViewById(R.id.canal_inscritos);
        canal_inscritos.setText(d().getString(R.string.app_name));
        RobotoTextView tv_header_lista = (RobotoTextView)convertView.findViewById(R.id.tv_header_lista);
        tv_header_lista.setText(d().getString(R.string.linksOficiais));
        View footer = c().getLayoutInflater().inflate(R.layout.fragment_contato_list_footer, null);
        listView.addFooterView(footer, null, false);

        bqf animationAdapterMostRecentes = new bqi(mCardArrayAdapter);
        animationAdapterMostRecentes.a(listView);
        if (listView != null) {
            listView.a(animationAdapterMostRecentes, mCardArrayAdapter);
        }

        itemsShown = true;

    }

    public void showOffline() {
        String titulo = d().getString(R.string.offline_titulo);
        String mensagem = d().getString(R.string.offline_mensagem);
        AppUtils.showAlert(c(), titulo, mensagem);
    }


    public void showError() {
        String titulo = d().getString(R.string.erro_conexao_titulo);
        String mensagem = d().getString(R.string.erro_conexao_mensagem);
        AppUtils.showAlert(c(), titulo, mensagem);
    }


}
