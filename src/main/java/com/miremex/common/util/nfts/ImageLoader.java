/*
 * Loads an image URL into an ImageView using Picasso's shared instance.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 图片加载；没有地址时不显示图片
 */
public class ImageLoader {
    private Picasso picasso;

    private ImageLoader(Context context) {
        picasso = Picasso.with(context);
    }

    public static ImageLoader getImageLoader(Context context) {
        return new ImageLoader(context);
    }

    public void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling stops an earlier pending load from landing in a reused view after it has
            // been cleared.
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(null);
        } else {
            picasso.load(url).into(imageView);
        }
    }
}
