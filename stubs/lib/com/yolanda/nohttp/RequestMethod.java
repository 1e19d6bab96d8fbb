// Stand-in replacement for the NoHttp library: the HTTP methods the app uses.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST, PUT
}
