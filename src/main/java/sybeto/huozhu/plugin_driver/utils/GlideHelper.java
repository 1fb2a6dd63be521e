/*
 * Loads images into `ImageView`s through Glide from a URL, a drawable resource id or a `File`,
 * optionally cropped to a circle by `GlideCircleTransform`. Every method returns without loading
 * when `context` or `imageView` is null. Resource ids are first turned into an `android.resource`
 * URI by `resourceIdToUri`, so they are loaded like any other URI. The URL and resource variants
 * fade in, while the `File` variant does not.
 */
package sybeto.huozhu.plugin_driver.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide
 */

public class GlideHelper {

    /**
     * Pieces joined by `resourceIdToUri` into scheme, package and id.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    /**
     * 显示圆形图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayCricleImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;

        // Placeholder and error use the same resource id, so a slow load and a failed load show
        // the same image; a null or bad URL ends on that image.
        Glide.with(context).load(url)
                .placeholder(2131492864)
                .error(2131492864)
                .transform(new GlideCircleTransform(context))
                .crossFade()
                .into(imageView);
    }

    /**
     * 展示普通  方形图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).crossFade().into(imageView);
    }


    /**
     * 显示圆形图片
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void displayCricleImage(Context context, int resourceId, ImageView imageView) {
        if (context == null || imageView == null) return;
        // Unlike the URL variant, no placeholder or error image is set, so a missing resource
        // leaves the view without a fallback.
        Glide.with(context).load(resourceIdToUri(context, resourceId)).crossFade()
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }


    /**
     * 展示普通  方形图片
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void displayImage(Context context, int resourceId, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(resourceIdToUri(context, resourceId)).crossFade().into(imageView);
    }

    public static void displayImage(Context context,File file,ImageView imageView){
        if (context == null || imageView == null) return;
        // No fade or transform is applied here, so the file's image is shown as Glide decodes it.
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * drawbale 转换法URI
     *
     * @param context
     * @param resourceId
     * @return
     */
    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }


}
