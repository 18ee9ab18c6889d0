package unnamed;

import com.syvetix.R;

/**
 * The card_options attributes of the card views; index 4 is the list card layout.
 */
public final class CardStyleable {
    public static final int[] card_options = R.styleable.card_options;
}
