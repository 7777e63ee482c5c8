package com.talrator.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import c.l;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CookieStore {

    public static boolean saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        return sp.edit().putString(key, value).commit();
    }

    public static String getString2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void saveCookies(Context context, String key, List<l> cookies) {
        if (cookies == null || cookies.size() == 0)
            return;
        JSONArray array = new JSONArray();
        for (l cookie : cookies) {
            try {
                JSONObject json = new JSONObject();
                json.put("name", cookie.a());
                json.put("value", cookie.b());
                json.put("expiresAt", cookie.d());
                json.put("domain", cookie.f());
                json.put("path", cookie.g());
                json.put("secure", cookie.i());
                json.put("httpOnly", cookie.h());
                json.put("hostOnly", cookie.e());
                json.put("persistent", cookie.c());
                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        saveString(context, key, array.toString());
    }

    public static List<l> loadCookies(Context context, String key) {
        List<l> cookies = new ArrayList<>();
        String jsonString = getString2(context, key);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray array = new JSONArray(jsonString);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject json = array.getJSONObject(i);
                        l.a_2 builder = new l.a_2()
                                .a(json.optString("name"))
                                .b(json.optString("value"))
                                .c(json.optString("domain"))
                                .e(json.optString("path"));
                        long expiresAt = json.optLong("expiresAt");
                        if (expiresAt > 0)
                            builder.a(json.optLong("expiresAt"));
                        if (json.optBoolean("secure"))
                            builder.a();
                        if (json.optBoolean("httpOnly"))
                            builder.b();
                        if (json.optBoolean("hostOnly"))
                            builder.d(json.optString("domain"));
                        cookies.add(builder.c());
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
