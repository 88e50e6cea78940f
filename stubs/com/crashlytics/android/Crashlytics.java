// Stand-in for Crashlytics (com.crashlytics.android, crash-reporting service, not served): reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
