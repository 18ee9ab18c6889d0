package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The intent that opens this app's page in the store.
 */
public class RateAppIntents {
    public static Intent createRateIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }
}
