/*
 * Replacement for OkGo 3 (com.lzy.okgo), which no registry here serves: form posts through the served
 * okhttp, with the callbacks on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    /** One client for every request, so connections are shared. */
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
