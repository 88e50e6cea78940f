// Stand-in for Fabric (io.fabric.sdk.android, crash-reporting service, not served): starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Does nothing here, unlike Fabric, which starts the given kits.
     */
    public static void with(Context context, Object... kits) {
    }

}
