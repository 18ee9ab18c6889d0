/*
 * Stand-in for the analytics service (not to be had here): it builds trackers from their id or
 * from a tracker XML resource, and logs each activity start and stop instead of sending it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class AnalyticsHelper {
    static final String TAG = "Analytics";
    private static AnalyticsHelper instance;

    private final Context context;

    private AnalyticsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper(context);
        }
        return instance;
    }

    public Tracker trackerForId(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Reads the ga_trackingId string of a tracker XML resource. */
    public Tracker trackerFromXml(int xmlId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker XML " + xmlId, e);
        }
        return new Tracker(trackingId);
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "stop " + activity.getClass().getSimpleName());
    }
}
