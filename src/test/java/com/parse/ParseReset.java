package com.parse;

/** Lets the tests start the application again in one JVM: Parse keeps its state in statics. */
public final class ParseReset {
    public static void reset() {
        Parse.destroy();
    }
}
