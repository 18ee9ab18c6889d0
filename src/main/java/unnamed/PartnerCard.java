package unnamed;

import android.content.Context;

/**
 * A partner channel of the partners dialog; a click opens the channel.
 */
public class PartnerCard extends LinkCard {
    public PartnerCard(Context context, PartnerChannel channel) {
        super(context, channel.getImageUrl(), channel.getTitle(), channel.getUrl());
    }
}
