/*
 * Holds one social network link as name, description, URL and icon URL strings. The static items
 * list is shared: RedesSociaisListCallback clears and refills it, and
 * RedesSociaisFragment.showItems reads it, so it must exist before the first load.
 */
package unnamed;

import java.util.ArrayList;

public class SocialNetwork {
    public static ArrayList<SocialNetwork> items;
    public static ArrayList<SocialNetwork> cache;

    private String name;
    private String description;
    private String url;
    private String icon;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
