package unnamed;

import android.content.res.Resources;

/**
 * Holds the main screen's resources for code that has no context at hand.
 */
public class ResourceHelper {
    public static Resources resources;

    public static void setResources(Resources res) {
        resources = res;
    }
}
