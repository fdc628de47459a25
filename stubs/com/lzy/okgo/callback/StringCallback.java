/* Stand-in for OkGo's callback. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /**
     * This stub has only onSuccess; OkGo's callback also has onError.
     */
    public abstract void onSuccess(Response<String> response);
}
