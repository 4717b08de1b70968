// Stand-in for the NetEase IM SDK (NIM): response codes.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    short RES_SUCCESS = 200;
    short RES_ENONEXIST = 404;
    short RES_EXCEPTION = 1000;
    short RES_FORBIDDEN = 403;
    short RES_PASSWORD_ERROR = 302;
}
