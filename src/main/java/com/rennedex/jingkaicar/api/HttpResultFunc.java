/*
 * Unwraps an HttpResult into its resultValue, turning server error codes into exceptions. Code -1
 * raises InvalidTokenException and any other non-zero code raises ApiException, both of which
 * HttpErrorFunc handles.
 */
package com.rennedex.jingkaicar.api;

import android.util.Log;

import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.exception.ApiException;
import com.rennedex.jingkaicar.exception.InvalidTokenException;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        // Checked before the general non-zero test, so -1 raises InvalidTokenException and never
        // ApiException.
        if (httpResult.getResultCode() == -1) {
            throw new InvalidTokenException(httpResult.getResultCode(), httpResult.getResultMsg());
        }
        // Any code except 0 or -1, for example 2, becomes an ApiException carrying the server's
        // message.
        if (httpResult.getResultCode() != 0) {
            throw new ApiException(httpResult.getResultCode(), httpResult.getResultMsg());
        }
        // A success with no value returns an empty string, cast to T, in place of null.
        if (httpResult.getResultValue() == null) {
            return (T) "";
        }
        // Calls toString on the value to log it, which is why the null case must be handled first.
        Log.e("HttpResult", "=\u8fd4\u56de\u6570\u636e=" + httpResult.getResultValue().toString());
        return httpResult.getResultValue();
    }
}
