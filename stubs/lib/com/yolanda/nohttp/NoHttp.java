// Stand-in replacement for the NoHttp library: makes string requests and runs them over java.net.HttpURLConnection.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

public class NoHttp {

    public static Request<String> createStringRequest(String url) {
        return new Request<String>(url, RequestMethod.GET);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static <T> Response<T> startRequestSync(Request<T> request) {
        return request.execute();
    }
}
