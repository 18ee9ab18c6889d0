/*
 * Stand-in for the cards library's Card: a card with an inner layout that it binds itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Card {
    protected final int innerLayout;

    public Card(Context context, int innerLayout) {
        this.innerLayout = innerLayout;
    }

    /** Binds the card's data into its inflated inner layout. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }
}
