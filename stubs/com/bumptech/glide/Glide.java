// Stand-in for com.bumptech.glide.Glide: hands out the request manager of a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static Glide instance;

    public static synchronized RequestManager with(Context context) {
        if (instance == null) instance = new Glide();
        return new RequestManager(instance, context);
    }
}
