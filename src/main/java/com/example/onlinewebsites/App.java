/*
 * Sets up process-wide services at startup: CleverTap lifecycle tracking, then the static
 * application context, Logger, Firebase offline persistence and Crashlytics. The stored context is
 * exposed through getAppContext for code with no Context of its own, such as FirebaseUtil.
 */
package com.example.onlinewebsites;

import android.app.Application;
import android.content.Context;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    public static final String TAG = "OnlineWebsites";
    private static Context context;

    @Override
    public void onCreate() {

        // Registered ahead of super.onCreate and every other initialiser.
        initClevertap();
        super.onCreate();
        init();

    }

    private void init() {

        initContext();
        initLogger();
        initFirebase();
        initFabric();

    }

    private void initFabric() {
        Fabric.with(this, new Crashlytics());
    }

    private void initLogger() {
        Logger
                .init(TAG)
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.NONE)
                .methodOffset(2);
    }

    private void initContext() {
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run initContext.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Persistence must be switched on before any database reference is obtained, which is why it
     * runs here at startup.
     */
    private void initFirebase() {
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }

    private void initClevertap() {
        ActivityLifecycleCallback.register(this);
    }

}
