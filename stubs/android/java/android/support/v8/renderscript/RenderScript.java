package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the RenderScript support library, which ships with the Android build tools and no
 * registry serves; glide-transformations' blur calls it. The blur runs in plain Java here.
 */
public class RenderScript {

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
