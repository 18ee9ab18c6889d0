package unnamed;

import java.util.List;

/**
 * getVideoIds is read on a background thread; onDetailsLoaded receives null when the request
 * fails.
 */
public interface VideoDetailsCallback {
    void onDetailsLoaded(List<bmj> items);
    List<String> getVideoIds();
}
