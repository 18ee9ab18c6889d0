package unnamed;

/**
 * Told by ConnectivityHelper.ConnectivityReceiver when the network comes or goes.
 */
public interface ConnectivityListener {
    void onConnected();
    void onDisconnected();
}
