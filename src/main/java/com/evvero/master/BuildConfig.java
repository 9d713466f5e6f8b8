/*
 * The build's constants, which Gradle would generate; written here because this build is Maven's.
 * environment names the backend the app is built for: "production", or "qa" for the test hosts.
 */
package com.evvero.master;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evvero.master";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String environment = "production";
}
