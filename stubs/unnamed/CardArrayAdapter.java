/*
 * Stand-in for the cards library's CardArrayAdapter: each row is the row layout (list_card_layout
 * unless set) with the card's inner layout inflated into its list_cardId frame. Its ids are stable
 * and its cards can be swapped, as DynamicListView's drag and drop needs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nhaarman.listviewanimations.util.Swappable;

import it.gmariotti.cardslib.library.R;

import java.util.Collections;
import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> implements Swappable {
    protected int rowLayoutId = R.layout.list_card_layout;
    protected ListView listView;
    private final List<Card> cards;

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
        this.cards = cards;
    }

    public void setRowLayoutId(int rowLayoutId) {
        this.rowLayoutId = rowLayoutId;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }

    @Override
    public void swapItems(int first, int second) {
        Collections.swap(cards, first, second);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Card card = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View row = inflater.inflate(rowLayoutId, parent, false);
        ViewGroup frame = (ViewGroup) row.findViewById(R.id.list_cardId);
        View inner = inflater.inflate(card.innerLayout, frame, false);
        frame.addView(inner);
        card.setupInnerViewElements(frame, inner);
        return row;
    }
}
