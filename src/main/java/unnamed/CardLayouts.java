package unnamed;

import com.syvetix.R;

/**
 * Layouts of the cards library.
 */
public final class CardLayouts {
    public static final int list_card_layout = R.layout.list_card_layout;
}
