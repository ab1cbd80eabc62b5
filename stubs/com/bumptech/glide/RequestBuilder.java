// Stand-in for com.bumptech.glide.RequestBuilder: decodes a file:///android_asset/ path or a file path into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<?> transcodeClass;
    public final Context context;
    private String model;
    private boolean centerCrop;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    /** Center-crop option. */
    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * Decodes on the calling thread, unlike Glide, which loads asynchronously.
     */
    public void into(ImageView view) {
        // Sets only the scale type, while Glide crops the bitmap itself.
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = null;
        try {
            if (model != null && model.startsWith(ASSET_PREFIX)) {
                try (InputStream in = context.getAssets().open(model.substring(ASSET_PREFIX.length()))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (model != null) {
                bitmap = BitmapFactory.decodeFile(model.startsWith("file://") ? model.substring(7) : model);
            }
        } catch (IOException e) {
            Log.w("Glide", "Load failed for " + model, e);
        }
        view.setImageBitmap(bitmap);
    }
}
