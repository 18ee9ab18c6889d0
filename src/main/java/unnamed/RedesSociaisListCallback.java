/*
 * Turns the ordered Parse contact rows into SocialNetwork entries in the shared static list and
 * asks the fragment to draw them. An empty result is treated like a failed query: the spinner is
 * hidden and a connection alert is shown.
 */
package unnamed;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

class RedesSociaisListCallback implements FindCallback<ParseObject> {
    final RedesSociaisFragment fragment;

    RedesSociaisListCallback(RedesSociaisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        if (e == null) {
            // Refills the shared static SocialNetwork.items, which must already be non-null.
            SocialNetwork.items.clear();
            // Each row maps nome, descricao and urlPrincipal to name, description and URL; the
            // icon URL comes from icone, or else from iconeBackup.
            for (ParseObject object : list) {
                fragment.currentNetwork = new SocialNetwork();
                fragment.currentNetwork.setName(object.getString("nome"));
                fragment.currentNetwork.setDescription(object.getString("descricao"));
                fragment.currentNetwork.setUrl(object.getString("urlPrincipal"));
                ParseFile icon = object.getParseFile("icone");
                if (icon != null) {
                    fragment.currentNetwork.setIcon(icon.getUrl());
                } else {
                    ParseFile iconBackup = object.getParseFile("iconeBackup");
                    fragment.currentNetwork.setIcon(iconBackup.getUrl());
                }
                // Entries keep the query's ascending posicao order.
                SocialNetwork.items.add(fragment.currentNetwork);
            }
            // The shared list was already cleared above, so an empty answer also empties it.
            // itemsLoaded then stays false, and the next showing of the tab queries again.
            if (list.size() > 0) {
                // Marcar itemsLoaded como true
                fragment.itemsLoaded = true;
                // Remover progress bar
                fragment.progressLayout.setVisibility(View.GONE);
                // Mostrar os itens
                fragment.showItems();
            } else {
                // Remover progress bar
                fragment.progressLayout.setVisibility(View.GONE);
                // Mostra um alerta de erro
                fragment.showError();
            }
        } else {
            // Remover progress bar
            fragment.progressLayout.setVisibility(View.GONE);
            // Mostra um alerta de erro
            fragment.showError();
        }
    }
}
