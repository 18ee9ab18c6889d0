package unnamed;

import com.syvetix.R;

/**
 * Ids of the cards library's views.
 */
public final class CardIds {
    public static final int list_cardId = R.id.list_cardId;
}
