package com.example.onlinewebsites.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    /**
     * Throws ActivityNotFoundException if nothing handles the URI.
     */
    public static void openMarketUrl(Context context, String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);

    }

}
