package com.a.device;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's session tracker, which no registry serves. It counts resumes
 * and pauses, keeps the screen in front, and starts a new session when a screen resumes more
 * than SESSION_GAP_MS after the last pause.
 */
class SessionTracker {
    private static final String TAG = "SessionTracker";
    private static final long SESSION_GAP_MS = 30000;

    private int resumes;
    private int pauses;
    private String currentScreen;
    private long sessionStart = -1;
    private long lastPause = -1;

    synchronized void onResume(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (sessionStart < 0 || (lastPause >= 0 && now - lastPause > SESSION_GAP_MS)) {
            sessionStart = now;
        }
        resumes++;
        currentScreen = context.getClass().getSimpleName();
        Log.d(TAG, "resume " + currentScreen + " (" + resumes + " resumes, session from " + sessionStart + ")");
    }

    synchronized void onPause(Context context) {
        lastPause = SystemClock.elapsedRealtime();
        pauses++;
        Log.d(TAG, "pause " + context.getClass().getSimpleName() + " (" + pauses + " pauses, "
                + (lastPause - sessionStart) + " ms into the session)");
        currentScreen = null;
    }
}
