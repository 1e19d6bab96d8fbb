// Stand-in replacement for the NoHttp library: the body and status code of an answered (or failed, code 0) request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class Response<T> {
    private final T body;
    private final Headers headers;
    final Exception exception;

    Response(T body, int code, Exception exception) {
        this.body = body;
        this.headers = new Headers(code);
        this.exception = exception;
    }

    public T get() {
        return body;
    }

    public Headers getHeaders() {
        return headers;
    }
}
