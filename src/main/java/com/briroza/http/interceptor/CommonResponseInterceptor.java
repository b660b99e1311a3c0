/*
 * Logs how long each OkHttp call spends in the rest of the chain, passing the response through
 * unchanged.
 */
package com.briroza.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonResponseInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        long time = System.currentTimeMillis();
        Request request = chain.request();
        Response response = chain.proceed(request);
        // An IOException from proceed skips this log.
        Log.d(TAG,"requestTime="+(System.currentTimeMillis()-time));
        return response;
    }
}
