package unnamed;

/**
 * Adds no headers, timeouts or other settings to any request.
 */
final class EmptyRequestInitializer implements bij {
    @Override
    public void a(bih request) {
    }
}
