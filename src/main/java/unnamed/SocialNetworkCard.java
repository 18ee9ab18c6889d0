package unnamed;

import android.content.Context;

/**
 * A social network link of the social tab; a click opens the link.
 */
public class SocialNetworkCard extends LinkCard {
    public SocialNetworkCard(Context context, SocialNetwork network) {
        super(context, network.getIcon(), network.getName(), network.getUrl());
    }
}
