/*
 * Persists OkHttp cookies in the cookie_store SharedPreferences as one JSON array string per key.
 * saveCookies loads what is stored under the key, drops stored cookies whose names match incoming
 * ones, appends the incoming ones and writes the array back. loadCookies rebuilds Cookie objects
 * from that array.
 */
package com.talrator.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import okhttp3.Cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CookieStore {

    public static boolean saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        // commit writes synchronously and returns whether the write succeeded.
        return sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void saveCookies(Context context, String key, List<Cookie> cookies) {
        // A null or empty list leaves the stored value unchanged, so this method cannot be used to
        // clear the stored set.
        if (cookies == null || cookies.size() == 0)
            return;
        List<Cookie> merged = loadCookies(context, key);
        for (Cookie cookie : cookies) {
            // Matching is by name alone, ignoring domain and path. Stored [A, B] with incoming
            // [B', C] first shrinks to [A], then becomes [A, B', C] after addAll.
            for (Iterator<Cookie> it = merged.iterator(); it.hasNext(); ) {
                if (it.next().name().equals(cookie.name()))
                    it.remove();
            }
        }
        merged.addAll(cookies);
        JSONArray array = new JSONArray();
        for (Cookie cookie : merged) {
            try {
                JSONObject json = new JSONObject();
                json.put("name", cookie.name());
                json.put("value", cookie.value());
                json.put("expiresAt", cookie.expiresAt());
                json.put("domain", cookie.domain());
                json.put("path", cookie.path());
                json.put("secure", cookie.secure());
                json.put("httpOnly", cookie.httpOnly());
                json.put("hostOnly", cookie.hostOnly());
                json.put("persistent", cookie.persistent());
                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        saveString(context, key, array.toString());
    }

    public static List<Cookie> loadCookies(Context context, String key) {
        List<Cookie> cookies = new ArrayList<>();
        String jsonString = getString(context, key);
        // A missing key reads back as the empty string, which yields an empty list.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray array = new JSONArray(jsonString);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject json = array.getJSONObject(i);
                        Cookie.Builder builder = new Cookie.Builder()
                                .name(json.optString("name"))
                                .value(json.optString("value"))
                                .domain(json.optString("domain"))
                                .path(json.optString("path"));
                        long expiresAt = json.optLong("expiresAt");
                        // A zero or missing expiresAt leaves the builder's default expiry in
                        // place.
                        if (expiresAt > 0)
                            builder.expiresAt(json.optLong("expiresAt"));
                        if (json.optBoolean("secure"))
                            builder.secure();
                        if (json.optBoolean("httpOnly"))
                            builder.httpOnly();
                        // hostOnly cookies are rebuilt through hostOnlyDomain on the saved domain,
                        // which replaces the domain set earlier on the builder.
                        if (json.optBoolean("hostOnly"))
                            builder.hostOnlyDomain(json.optString("domain"));
                        cookies.add(builder.build());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cookies;
    }
}
