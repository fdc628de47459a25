/*
 * Shows the privacy policy. The layout is inflated first, then the policy page is fetched
 * asynchronously with OkGo, and its HTML is rendered into the layout's WebView only when the
 * request succeeds.
 */
package com.meltera.stickmanshinobi.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meltera.stickmanshinobi.R;
import com.meltera.stickmanshinobi.base.BaseActivity;

public class PrivacyAc extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacy);
        OkGo.get("https://docs.example/privacy-policy.html").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The view is looked up inside the callback, which runs after setContentView has
                // inflated ac_privacy, so the WebView is already there.
                WebView webView = findViewById(R.id.webView);
                // The response body is loaded as inline HTML in UTF-8, so '#' and '%' stay as
                // they are.
                webView.loadDataWithBaseURL(null, response.body(), "text/html", "UTF-8", null);
            }
        });
    }
}
