package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Loads one frame at a time; each arriving target is shown, and the one it replaces is released.
 */
class f {
    private a_2 g;
    private boolean h;
    private final com.bumptech.glide.gifdecoder.GifDecoder b;
    private final b_2 a;
    private final Handler c;
    private com.bumptech.glide.GenericRequestBuilder<com.bumptech.glide.gifdecoder.GifDecoder, com.bumptech.glide.gifdecoder.GifDecoder, Bitmap, Bitmap> f_3;
    private boolean d = false;
    private boolean e = false;

    public interface b_2 {
        void b(int index);
    }

    f(b_2 callback, com.bumptech.glide.gifdecoder.GifDecoder decoder, Handler handler, com.bumptech.glide.GenericRequestBuilder<com.bumptech.glide.gifdecoder.GifDecoder, com.bumptech.glide.gifdecoder.GifDecoder, Bitmap, Bitmap> requestBuilder) {
        if (handler == null) {
            // With no handler given, a main-looper one with c_2 is made, so delivery and release
            // run on the main thread.
            handler = new Handler(Looper.getMainLooper(), new c_2());
        }
        this.a = callback;
        this.b = decoder;
        this.c = handler;
        this.f_3 = requestBuilder;
    }

    public f(Context context, b_2 callback, com.bumptech.glide.gifdecoder.GifDecoder decoder, int width, int height) {
        this(callback, decoder, null, a(context, decoder, width, height, com.bumptech.glide.Glide.get(context).getBitmapPool()));
    }

    public void a(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        this.f_3 = this.f_3.transform(transformation);
    }

    public void a() {
        if (!this.d) {
            this.d = true;
            // Starting again clears the flag set by c(), so frames are shown again.
            this.h = false;
            e();
        }
    }

    public void b() {
        // Only stops new loads; one already in flight is still shown when it arrives.
        this.d = false;
    }

    public void c() {
        b();
        if (this.g != null) {
            com.bumptech.glide.Glide.clear(this.g);
            this.g = null;
        }
        this.h = true;
    }

    public Bitmap d() {
        return this.g != null ? this.g.a() : null;
    }

    private void e() {
        // d gates starting loads, and e keeps at most one load in flight; e is cleared only in
        // a(a_2).
        if (this.d && !this.e) {
            this.e = true;
            this.b.advance();
            // Absolute uptime for delivery: at uptime 10000 with this.b.b() returning 100, the
            // frame is posted for 10100.
            long uptimeMillis = SystemClock.uptimeMillis() + this.b.getNextDelay();
            a_2 target = new a_2(this.c, this.b.getCurrentFrameIndex(), uptimeMillis);
            this.f_3.signature(new d_2()).into(target);
        }
    }

    /**
     * After c(), late results are released at once instead of shown.
     */
    void a(a_2 target) {
        if (this.h) {
            this.c.obtainMessage(2, target).sendToTarget();
            return;
        }
        a_2 previous = this.g;
        this.g = target;
        // Swap first, then post the release of the old frame, so d() returns the new bitmap.
        this.a.b(target.b);
        if (previous != null) {
            this.c.obtainMessage(2, previous).sendToTarget();
        }
        this.e = false;
        e();
    }

    private static com.bumptech.glide.GenericRequestBuilder<com.bumptech.glide.gifdecoder.GifDecoder, com.bumptech.glide.gifdecoder.GifDecoder, Bitmap, Bitmap> a(Context context, com.bumptech.glide.gifdecoder.GifDecoder decoder, int width, int height, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        GifFrameResourceDecoder frameDecoder = new GifFrameResourceDecoder(pool);
        GifFrameModelLoader modelLoader = new GifFrameModelLoader();
        com.bumptech.glide.load.Encoder encoder = com.bumptech.glide.load.resource.NullEncoder.get();
        return com.bumptech.glide.Glide.with(context).using(modelLoader, com.bumptech.glide.gifdecoder.GifDecoder.class).load(decoder).as(Bitmap.class).sourceEncoder(encoder).decoder(frameDecoder).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(width, height);
    }

    // Message 1: a frame is ready; message 2: release a target that is no longer shown.
    private class c_2 implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                a_2 target = (a_2) message.obj;
                f.this.a(target);
                return true;
            }
            if (message.what == 2) {
                com.bumptech.glide.Glide.clear((a_2) message.obj);
                return false;
            }
            return false;
        }
    }

    static class a_2 extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
        private final Handler a;
        private final int b;
        private Bitmap d;
        private final long c;

        public a_2(Handler handler, int index, long targetTime) {
            this.a = handler;
            this.b = index;
            this.c = targetTime;
        }

        public Bitmap a() {
            return this.d;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
            this.d = bitmap;
            // Message 1 is sent for the target time, so the frame reaches a(a_2) no earlier than
            // that uptime.
            this.a.sendMessageAtTime(this.a.obtainMessage(1, this), this.c);
        }
    }

    static class d_2 implements com.bumptech.glide.load.Key {
        private final UUID a;

        public d_2() {
            this(UUID.randomUUID());
        }

        d_2(UUID id) {
            this.a = id;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof d_2 ? ((d_2) o).a.equals(this.a) : false;
        }

        @Override
        public int hashCode() {
            return this.a.hashCode();
        }
    }
}
