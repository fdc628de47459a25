/* Stand-in for OkGo: a GET handed on to OkHttp, its body given back on the main thread. */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkGo {
    private static OkHttpClient client = new OkHttpClient();
    private final String url;

    private OkGo(String url) {
        this.url = url;
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkGo get(String url) {
        return new OkGo(url);
    }

    public void execute(StringCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged here and the callback never hears of it, whereas OkGo
                // reports failures to the callback's onError.
                Log.w("OkGo", url, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new Response<>(body)));
            }
        });
    }
}
