/*
 * A card that shows an image loaded from imageUrl and a title in the card_inner_image_title layout
 * and, on a click, starts an ACTION_VIEW activity for url; PartnerCard, SocialNetworkCard and
 * VideoCard only choose these three strings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvetix.R;

/**
 * A card with an image and a title that opens its link on a click.
 */
class LinkCard extends Card implements View.OnClickListener {
    private final String imageUrl;
    private final String title;
    private final String url;

    LinkCard(Context context, String imageUrl, String title, String url) {
        super(context, R.layout.card_inner_image_title);
        this.imageUrl = imageUrl;
        this.title = title;
        this.url = url;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.card_image);
        image.setImageURI(Uri.parse(imageUrl));
        TextView titleView = (TextView) view.findViewById(R.id.card_title);
        titleView.setText(title);
        // The listener goes on the parent, not the inner view, so a tap anywhere on the card opens
        // the link.
        parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        v.getContext().startActivity(intent);
    }
}
