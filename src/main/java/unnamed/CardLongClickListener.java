/*
 * Starts a drag on the drag-drop list from a long press on one of its rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import it.gmariotti.cardslib.library.extra.dragdroplist.view.CardListDragDropView;

/**
 * Starts dragging the card that was pressed long.
 */
public class CardLongClickListener implements AdapterView.OnItemLongClickListener {
    final CardListDragDropView listView;

    public CardLongClickListener(CardListDragDropView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions count header rows: with one header, a press at position 3 passes 3 - 1
        // = 2. Returning true consumes the press.
        listView.startDragging(position - listView.getHeaderViewsCount());
        return true;
    }
}
