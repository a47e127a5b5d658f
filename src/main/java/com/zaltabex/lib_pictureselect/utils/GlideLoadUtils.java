/*
 * Loads the image at a path or URL string into an ImageView through Glide, with the request bound
 * to the given context's lifecycle.
 */
package com.zaltabex.lib_pictureselect.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoadUtils {

    public static void load(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
