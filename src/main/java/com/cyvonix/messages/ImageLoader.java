package com.cyvonix.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the message images of the old lists through Glide and keeps each loaded bitmap under its
 * URL, so that a share or save of the same URL finds it. An image that never loaded is not cached.
 */
public class ImageLoader {
    private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void DisplayImage(final String url, final ImageView imageView, int msgId) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageDrawable(null);
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                cache.put(url, resource);
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public boolean getCacheImage(String url) {
        return cache.containsKey(url);
    }

    public Bitmap getBitmap(String url, int msgId) {
        return cache.get(url);
    }

    public void clearCache() {
        cache.clear();
    }
}
