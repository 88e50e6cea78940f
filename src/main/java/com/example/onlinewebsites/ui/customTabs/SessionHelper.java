/*
 * Keeps the current Custom Tabs session behind a weak reference, so this static holder does not
 * keep the session alive.
 */
package com.example.onlinewebsites.ui.customTabs;

import android.support.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsSession;

import java.lang.ref.WeakReference;

public class SessionHelper {

    private static WeakReference<CustomTabsSession> sCurrentSession;

    @Nullable
    public static CustomTabsSession getCurrentSession() {

        // Null when nothing was set or the session has been collected.
        return sCurrentSession == null ? null : sCurrentSession.get();

    }

    public static void setCurrentSession(CustomTabsSession session) {

        sCurrentSession = new WeakReference<>(session);

    }

}
