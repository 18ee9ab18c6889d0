package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetix.application.MyApplication;

/**
 * Connectivity check and the plain alert dialog that the screens show.
 */
public class NetworkUtils {

    /**
     * Answers from the application's ConnectivityManager, so a fragment whose context is not set
     * yet (its first setUserVisibleHint comes before onCreate) can ask too.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
