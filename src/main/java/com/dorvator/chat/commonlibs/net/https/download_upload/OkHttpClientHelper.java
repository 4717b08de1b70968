/*
 * Builds OkHttp clients that report transfer progress. Each method returns a fresh builder that
 * shares the app's persistent cookie jar. It adds a network interceptor that wraps the response
 * body for downloads, or the request body for uploads, in a counting body. The counting bodies
 * forward every call to the wrapped body and call the listener, when it is not null, with the
 * bytes so far, the content length and a done flag.
 */
package com.dorvator.chat.commonlibs.net.https.download_upload;

import com.dorvator.chat.commonlibs.net.https.cookiejar.CookieJarBiz;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Client builders whose bodies report transfer progress to a ProgressListener.
 */
public final class OkHttpClientHelper {

    private OkHttpClientHelper() {
    }

    /**
     * For downloads: the response body reports the bytes read.
     */
    public static OkHttpClient.Builder addProgressResponseListener(final ProgressListener listener) {
        return new OkHttpClient.Builder()
                .cookieJar(CookieJarBiz.getInstance().persistentCookieJar)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // Only the body is replaced; status and headers pass through unchanged.
                        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                    }
                });
    }

    /**
     * For uploads: the request body reports the bytes written.
     */
    public static OkHttpClient.Builder addProgressRequestListener(final ProgressListener listener) {
        return new OkHttpClient.Builder()
                .cookieJar(CookieJarBiz.getInstance().persistentCookieJar)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Requests without a body, such as GET, go through untouched.
                        if (request.body() == null) return chain.proceed(request);
                        return chain.proceed(request.newBuilder()
                                .method(request.method(), new ProgressRequestBody(request.body(), listener)).build());
                    }
                });
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Built on the first source() call and then reused, so repeated calls share one counter
         * and one buffer.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // The end-of-stream -1 adds nothing and only turns the done flag true. A
                        // 100-byte body read as 64 and 36 bytes reports (64,100,false),
                        // (100,100,false), then (100,100,true).
                        if (read != -1) total += read;
                        // contentLength may be -1 when the length is unknown; that value is passed
                        // on as it is.
                        if (listener != null) listener.onProgress(total, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }

    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write, and a new counter starts at zero each time writeTo runs.
            final long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // A 100-byte body written as 64 and 36 bytes reports (64,100,false), then
                    // (100,100,true).
                    if (listener != null) listener.onProgress(written, length, written == length);
                }
            });
            body.writeTo(counting);
            // The counting sink is buffered, so bytes still in its buffer reach the real sink, and
            // the listener, only on this flush.
            counting.flush();
        }
    }
}
