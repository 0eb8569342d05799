package ui.view;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * A single class serves many callback roles. kind selects behaviour in several methods, and target
 * holds the object each method casts to. Calling a method whose cast does not match target throws
 * ClassCastException.
 * Only kind 29 (the OkHttp client behind ImageLoader) is kept: the other kinds were library copies
 * (navigation rail insets, menus, drawer, emoji text) that the app never reaches.
 */
public class ViewHolderDelegate {
    public Object target;
    public final int kind;

    public ViewHolderDelegate(Context context) {
        this.kind = 29;

        okhttp3.OkHttpClient.Builder httpClientBuilder = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The connect timeout is 10 seconds and the read timeout 30 seconds.
        httpClientBuilder.connectTimeout(10L, timeUnit);
        httpClientBuilder.readTimeout(30L, timeUnit);
        this.target = new okhttp3.OkHttpClient(httpClientBuilder);
    }
}
