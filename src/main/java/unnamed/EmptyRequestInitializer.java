/*
 * Request initializer that leaves each HTTP request unchanged, for the YouTube client builder in
 * YoutubeTasks.
 */
package unnamed;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

final class EmptyRequestInitializer implements HttpRequestInitializer {
    @Override
    public void initialize(HttpRequest request) {
    }
}
