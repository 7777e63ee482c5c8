/*
 * Wraps Glide image loading behind static helpers. The public overloads fill in defaults and an
 * optional transformation (circle crop, rounded corners or blur), then all end in the private
 * loadImage. That method checks initialisation, falls back to a default resource for short URLs,
 * and applies the placeholder, cross-fade, scale type, transformation and an optional size
 * override.
 */
package com.talrator.img;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * <pre>
 *     desc   : Glide 图片加载代理类
 * </pre>
 */
public class ImageLoaderProxy {

    /**
     * Set only by init; every load and clear throws IllegalStateException until init has run at
     * least once.
     */
    private static boolean hasInit = false;

    /**
     * The context is not used here; the call only marks the proxy as ready.
     */
    public static void init(Context ctx) {
        hasInit = true;
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl) {
        loadImage(ctx, imageView, imgUrl, 0, 0, 0);
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId) {
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0);
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height) {
        // CENTER_INSIDE is passed as the default, but the private loadImage only acts on
        // CENTER_CROP and FIT_CENTER, so this adds no scaling step.
        loadImage(ctx, imageView, imgUrl, defaultId, width, height, ImageView.ScaleType.CENTER_INSIDE);
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height,
                                 ImageView.ScaleType scaleType) {
        loadImage(ctx, imageView, imgUrl, defaultId, width, height, scaleType, false);
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height,
                                 ImageView.ScaleType scaleType, boolean isCircle) {
        loadImage(ctx, imageView, imgUrl, defaultId, width, height, scaleType, isCircle ? new CropCircleTransformation(Glide.get(ctx).getBitmapPool()) : null);
    }

    public static void loadCircleImage(Context ctx, ImageView imageView, String imgUrl, int defaultId) {
        // Passes a null scale type, so only the circle crop shapes the image.
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0, null, new CropCircleTransformation(Glide.get(ctx).getBitmapPool()));
    }

    public static void loadRoundedCornerImage(Context ctx, ImageView imageView, String imgUrl, int defaultId,
                                              int radius) {
        // The trailing 0 is the margin argument of RoundedCornersTransformation.
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0, null,
                new RoundedCornersTransformation(Glide.get(ctx).getBitmapPool(), radius, 0));
    }

    public static void loadBlurImage(Context ctx, ImageView imageView, String imgUrl, int defaultId) {
        // -1 falls outside 1 to 99, so the blur uses BlurTransformation's default level.
        loadBlurImage(ctx, imageView, imgUrl, defaultId, -1);
    }

    /**
     * @param blurLevel 模糊程度，仅在 1~99 之间生效，否则使用默认值
     */
    public static void loadBlurImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int blurLevel) {
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0, null,
                blurLevel > 0 && blurLevel < 100 ? new BlurTransformation(ctx, Glide.get(ctx).getBitmapPool(), blurLevel) : new BlurTransformation(ctx, Glide.get(ctx).getBitmapPool()));
    }

    private static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height,
                                  ImageView.ScaleType scaleType, Transformation transformation) {
        isInitedCheck();
        // URLs that are null or shorter than 7 characters count as invalid. A positive defaultId
        // is then shown directly, and otherwise IllegalArgumentException is thrown, so the
        // three-argument loadImage, which passes 0, throws for a null URL.
        if (imgUrl == null || imgUrl.length() < 7) {
            if (defaultId > 0)
                imageView.setImageResource(defaultId);
            else
                throw new IllegalArgumentException("imageUrl invalid");
        } else {
            com.bumptech.glide.DrawableRequestBuilder request = Glide.with(ctx).load(imgUrl)
                    .placeholder(defaultId)
                    .crossFade();
            if (scaleType == ImageView.ScaleType.CENTER_CROP)
                request = request.centerCrop();
            else if (scaleType == ImageView.ScaleType.FIT_CENTER)
                request = request.fitCenter();
            if (transformation != null)
                request = request.bitmapTransform(transformation);
            // Either dimension at 0 skips the override and lets Glide size to the view; for
            // example, 200 by 0 still loads without an override.
            if (width == 0 || height == 0) {
                request.into(imageView);
            } else {
                request.override(width, height).into(imageView);
            }
        }
    }

    public static void clear(Context ctx) {
        isInitedCheck();
        Glide.get(ctx).clearMemory();
    }

    private static void isInitedCheck() {
        if (!hasInit) {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }
}
