package com.talrator.img;

import a.a.a.a.a_2;
import a.a.a.a.b_2;
import a.a.a.a.c_2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.g;

/**
 * <pre>
 *     desc   : Glide 图片加载代理类
 * </pre>
 */
public class ImageLoaderProxy {

    private static boolean hasInit = false;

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
        loadImage(ctx, imageView, imgUrl, defaultId, width, height, ImageView.ScaleType.CENTER_INSIDE);
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height,
                                 ImageView.ScaleType scaleType) {
        loadImage(ctx, imageView, imgUrl, defaultId, width, height, scaleType, false);
    }

    public static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height,
                                 ImageView.ScaleType scaleType, boolean isCircle) {
        loadImage(ctx, imageView, imgUrl, defaultId, width, height, scaleType, isCircle ? new b_2(ctx) : null);
    }

    public static void loadCircleImage(Context ctx, ImageView imageView, String imgUrl, int defaultId) {
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0, null, new b_2(ctx));
    }

    public static void loadRoundedCornerImage(Context ctx, ImageView imageView, String imgUrl, int defaultId,
                                              int radius) {
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0, null,
                new c_2(ctx, radius, 0));
    }

    public static void loadBlurImage(Context ctx, ImageView imageView, String imgUrl, int defaultId) {
        loadBlurImage(ctx, imageView, imgUrl, defaultId, -1);
    }

    /**
     * @param blurLevel 模糊程度，仅在 1~99 之间生效，否则使用默认值
     */
    public static void loadBlurImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int blurLevel) {
        loadImage(ctx, imageView, imgUrl, defaultId, 0, 0, null,
                blurLevel > 0 && blurLevel < 100 ? new a_2(ctx, blurLevel) : new a_2(ctx));
    }

    private static void loadImage(Context ctx, ImageView imageView, String imgUrl, int defaultId, int width, int height,
                                  ImageView.ScaleType scaleType, g transformation) {
        isInitedCheck();
        if (imgUrl == null || imgUrl.length() < 7) {
            if (defaultId > 0)
                imageView.setImageResource(defaultId);
            else
                throw new IllegalArgumentException("imageUrl invalid");
        } else {
            com.bumptech.glide.a_2 request = e_2.b(ctx).a(imgUrl)
                    .a(defaultId)
                    .c();
            if (scaleType == ImageView.ScaleType.CENTER_CROP)
                request = request.a();
            else if (scaleType == ImageView.ScaleType.FIT_CENTER)
                request = request.b();
            if (transformation != null)
                request = request.a(transformation);
            if (width == 0 || height == 0) {
                request.a(imageView);
            } else {
                request.a(width, height).a(imageView);
            }
        }
    }

    public static void clear(Context ctx) {
        isInitedCheck();
        e_2.a(ctx).e();
    }

    private static void isInitedCheck() {
        if (!hasInit) {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }
}
