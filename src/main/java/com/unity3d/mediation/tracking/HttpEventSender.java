/*
 * Posts a JSON string to a URL through the given OkHttpClient without blocking the caller. post
 * builds the request and enqueues it, and OkHttp later calls back on one of its own threads with
 * either the IOException or the response.
 */
package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Sends JSON events over HTTP (OkHttp, asynchronously) and hands the outcome to a callback.
public class HttpEventSender {
    public final OkHttpClient client;

    public HttpEventSender(OkHttpClient client) {
        this.client = client;
    }

    public void post(String url, String json, TrackingCallback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(MediaType.get("application/json"), json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    callback.onResponse(response);
                } finally {
                    // Closing in finally releases the response even when the callback throws, so a
                    // callback must read the body before it returns.
                    response.close();
                }
            }
        });
    }

    public interface TrackingCallback {
        void onFailure(Exception e);

        void onResponse(Response response);
    }
}
