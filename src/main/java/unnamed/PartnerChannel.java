package unnamed;

import java.util.ArrayList;

/**
 * A partner channel of the main channel, listed in the partners dialog. channels and partners are
 * shared by every screen.
 */
public class PartnerChannel {
    public static ArrayList<PartnerChannel> channels;
    public static ArrayList<PartnerChannel> partners;

    private String title;
    private String name;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
