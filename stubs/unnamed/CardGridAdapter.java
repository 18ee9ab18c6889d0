/*
 * Stand-in for the cards library's CardGridArrayAdapter: the card adapter of a
 * CardGridStaggeredView.
 */
package unnamed;

import android.content.Context;

import it.gmariotti.cardslib.library.extra.staggeredgrid.view.CardGridStaggeredView;

import java.util.List;

public class CardGridAdapter extends CardArrayAdapter {
    protected CardGridStaggeredView gridView;

    public CardGridAdapter(Context context, List<Card> cards) {
        super(context, cards);
    }

    public void setGridView(CardGridStaggeredView gridView) {
        this.gridView = gridView;
    }
}
