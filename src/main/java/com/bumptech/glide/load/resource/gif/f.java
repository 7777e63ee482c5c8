/*
 * Plays GIF frames in a loop: loadNextFrame advances the decoder and asks Glide to decode the
 * current frame into a DelayTarget, which posts itself to the handler for that frame's scheduled
 * uptime. The handler's message 1 calls onFrameReady, which makes the target current, tells
 * FrameCallback the frame index, posts the previous target for release and starts the next load.
 * start, stop and clear drive the loop through isRunning and isCleared, and setFrameTransformation
 * changes how later frames are decoded.
 */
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

class f {
    /**
     * Target whose bitmap is shown now; null before the first frame and after clear().
     */
    private DelayTarget current;
    private boolean isCleared;
    private final com.bumptech.glide.gifdecoder.GifDecoder gifDecoder;
    private final FrameCallback callback;
    private final Handler handler;
    /**
     * Not final because setFrameTransformation replaces it; loads already started keep the builder
     * they used.
     */
    private com.bumptech.glide.GenericRequestBuilder<com.bumptech.glide.gifdecoder.GifDecoder, com.bumptech.glide.gifdecoder.GifDecoder, Bitmap, Bitmap> requestBuilder;
    private boolean isRunning = false;
    private boolean isLoadPending = false;

    public interface FrameCallback {
        void onFrameReady(int index);
    }

    /**
     * A handler passed in is used as given, so it must route messages 1 and 2 to onFrameReady and
     * Glide.clear itself, as FrameLoaderCallback does.
     */
    f(FrameCallback callback, com.bumptech.glide.gifdecoder.GifDecoder decoder, Handler handler, com.bumptech.glide.GenericRequestBuilder<com.bumptech.glide.gifdecoder.GifDecoder, com.bumptech.glide.gifdecoder.GifDecoder, Bitmap, Bitmap> requestBuilder) {
        if (handler == null) {
            // With no handler given, a main-looper one with FrameLoaderCallback is made, so delivery and release
            // run on the main thread.
            handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback());
        }
        this.callback = callback;
        this.gifDecoder = decoder;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    public f(Context context, FrameCallback callback, com.bumptech.glide.gifdecoder.GifDecoder decoder, int width, int height) {
        // Builds the frame request at width by height with Glide's bitmap pool, then defers to the
        // constructor above with a null handler.
        this(callback, decoder, null, getRequestBuilder(context, decoder, width, height, com.bumptech.glide.Glide.get(context).getBitmapPool()));
    }

    public void setFrameTransformation(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // Only loads started after this call use the new transformation.
        this.requestBuilder = this.requestBuilder.transform(transformation);
    }

    public void start() {
        if (!this.isRunning) {
            this.isRunning = true;
            // Starting again clears the flag set by clear(), so frames are shown again.
            this.isCleared = false;
            loadNextFrame();
        }
    }

    /**
     * A load already in flight still arrives and is shown, but it starts no further load because
     * isRunning is false.
     */
    public void stop() {
        this.isRunning = false;
    }

    public void clear() {
        stop();
        if (this.current != null) {
            // A load still in flight is not cancelled here; when it arrives, onFrameReady releases
            // it because isCleared is set.
            com.bumptech.glide.Glide.clear(this.current);
            this.current = null;
        }
        this.isCleared = true;
    }

    public Bitmap getCurrentFrame() {
        return this.current != null ? this.current.getResource() : null;
    }

    private void loadNextFrame() {
        // isRunning gates starting loads, and isLoadPending keeps at most one load in flight; it is cleared
        // only in onFrameReady(DelayTarget).
        if (this.isRunning && !this.isLoadPending) {
            this.isLoadPending = true;
            // Advancing first makes the delay and index read below belong to the frame being
            // requested.
            this.gifDecoder.advance();
            // Absolute uptime for delivery: at uptime 10000 with gifDecoder.getNextDelay() returning 100, the
            // frame is posted for 10100.
            long uptimeMillis = SystemClock.uptimeMillis() + this.gifDecoder.getNextDelay();
            DelayTarget target = new DelayTarget(this.handler, this.gifDecoder.getCurrentFrameIndex(), uptimeMillis);
            // A new random signature per load gives each request its own key, though the model is
            // always the same decoder.
            this.requestBuilder.signature(new FrameSignature()).into(target);
        }
    }

    /**
     * After clear(), late results are released at once instead of shown.
     */
    void onFrameReady(DelayTarget target) {
        if (this.isCleared) {
            this.handler.obtainMessage(2, target).sendToTarget();
            return;
        }
        DelayTarget previous = this.current;
        this.current = target;
        // Swap first, then post the release of the old frame, so getCurrentFrame() returns the new bitmap.
        this.callback.onFrameReady(target.index);
        if (previous != null) {
            this.handler.obtainMessage(2, previous).sendToTarget();
        }
        // Cleared only after the frame is handed over; if stop() was called, the loadNextFrame
        // call below does nothing.
        this.isLoadPending = false;
        loadNextFrame();
    }

    /**
     * Frames come straight from the decoder through GifFrameModelLoader and
     * GifFrameResourceDecoder; the null encoder stores no source, and memory and disk caches are
     * skipped, so each frame is decoded fresh.
     */
    private static com.bumptech.glide.GenericRequestBuilder<com.bumptech.glide.gifdecoder.GifDecoder, com.bumptech.glide.gifdecoder.GifDecoder, Bitmap, Bitmap> getRequestBuilder(Context context, com.bumptech.glide.gifdecoder.GifDecoder decoder, int width, int height, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        GifFrameResourceDecoder frameDecoder = new GifFrameResourceDecoder(pool);
        GifFrameModelLoader modelLoader = new GifFrameModelLoader();
        com.bumptech.glide.load.Encoder encoder = com.bumptech.glide.load.resource.NullEncoder.get();
        return com.bumptech.glide.Glide.with(context).using(modelLoader, com.bumptech.glide.gifdecoder.GifDecoder.class).load(decoder).as(Bitmap.class).sourceEncoder(encoder).decoder(frameDecoder).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(width, height);
    }

    // Message 1: a frame is ready; message 2: release a target that is no longer shown.
    private class FrameLoaderCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                DelayTarget target = (DelayTarget) message.obj;
                f.this.onFrameReady(target);
                return true;
            }
            if (message.what == 2) {
                // Releases the target's request and its bitmap, which only happens once the target
                // is no longer current.
                com.bumptech.glide.Glide.clear((DelayTarget) message.obj);
                return false;
            }
            return false;
        }
    }

    /**
     * One frame's Glide target, which also serves as the payload of messages 1 and 2.
     */
    static class DelayTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
        private final Handler handler;
        private final int index;
        private Bitmap resource;
        private final long targetTime;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource() {
            return this.resource;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
            // The bitmap is stored before posting, so getResource() returns it once onFrameReady
            // makes this target current.
            this.resource = bitmap;
            // Message 1 is sent for the target time, so the frame reaches onFrameReady(DelayTarget) no earlier than
            // that uptime.
            this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.targetTime);
        }
    }

    /**
     * Key that equals another only when both hold the same UUID, with hashCode taken from that
     * UUID.
     */
    static class FrameSignature implements com.bumptech.glide.load.Key {
        private final UUID uuid;

        public FrameSignature() {
            this(UUID.randomUUID());
        }

        FrameSignature(UUID id) {
            this.uuid = id;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) throws UnsupportedEncodingException {
            // Throws on every call, so this key works only where no disk cache key is computed, as
            // with DiskCacheStrategy.NONE in getRequestBuilder.
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FrameSignature ? ((FrameSignature) o).uuid.equals(this.uuid) : false;
        }

        @Override
        public int hashCode() {
            return this.uuid.hashCode();
        }
    }
}
