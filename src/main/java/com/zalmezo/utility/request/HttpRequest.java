/*
 * Builds HTTP requests and sends them through one shared OkHttpClient, either synchronously
 * through request or asynchronously through requestAsync and requestFilesAsync. Each path first
 * builds an okhttp3.Request, either from a full URL or from a base URL, port, path and query map
 * via buildUrl. It then executes the request or enqueues it on the shared Dispatcher, whose
 * cancelAll backs clear. Each response is read fully into an HttpResponse holding the status code,
 * a header multimap and the body string. A response outside the 2xx range reaches the Callback as
 * a RequestException that carries that HttpResponse.
 */
package com.zalmezo.utility.request;

import android.net.Uri;

import com.zalmezo.utility.BuildConfig;
import com.zalmezo.utility.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Credentials;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;

public class HttpRequest {
    /**
     * Milliseconds: 10 * 1000 = 10000 ms, applied to the connect, read and write timeouts.
     */
    public static final int DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Limits concurrent asynchronous calls across all hosts; OkHttp's separate per-host limit is
     * left at its default.
     */
    public static final int DEFAULT_MAX_CONCURRENT_REQUEST = 16;
    /**
     * Used to decode response bodies, while JsonRequestBody encodes request bodies as UTF-8, so
     * the two can differ on a device whose default is not UTF-8.
     */
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    protected final OkHttpClient client;
    protected final Logger log = Logger.get(this, Logger.LEVEL_VERBOSE);
    /**
     * Kept as a field and shared with the client so that clear can cancel every call this client
     * runs.
     */
    private final Dispatcher dispatcher = new Dispatcher();

    public HttpRequest() {
        this(DEFAULT_TIMEOUT, DEFAULT_MAX_CONCURRENT_REQUEST, null, null);
    }

    public HttpRequest(int timeout, int maxConcurrentRequests) {
        this(timeout, maxConcurrentRequests, null, null);
    }

    /**
     * Basic auth is set up only when both username and password are non-null; if either is null,
     * requests go out without an authenticator.
     */
    public HttpRequest(int timeout, int maxConcurrentRequests, String httpAuthUsername,
                       String httpAuthPassword) {
        dispatcher.setMaxRequests(maxConcurrentRequests);

        // Request and response lines go to log.v; debug builds log full headers and bodies, other
        // builds log nothing.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(log::v);
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // The pool keeps up to 32 idle connections for 5 minutes, and the single timeout value is
        // used for connect, read and write alike.
        httpBuilder
                .dispatcher(dispatcher)
                // Interceptor
                .addInterceptor(interceptor)
                // Connection pool
                .connectionPool(new ConnectionPool(32, 5L, TimeUnit.MINUTES))
                // TLS config
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager())
                // Timeout config
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);

        // Auth header
        if (httpAuthUsername != null && httpAuthPassword != null) {
            // OkHttp calls the authenticator after a 401 challenge, so the Authorization header is
            // added on the retried request, not sent ahead of time on the first one.
            httpBuilder.authenticator((route, response) -> response.request().newBuilder()
                                                                   .header("Authorization",
                                                                       Credentials.basic(
                                                                           httpAuthUsername,
                                                                           httpAuthPassword))
                                                                   .build());
        }

        client = httpBuilder.build();
    }

    /**
     * Convert JSON body to RequestBody
     */
    private JsonRequestBody buildRequestBody(String body) {
        // The body is sent as application/json, with the string encoded once as UTF-8.
        return new JsonRequestBody(body);
    }

    /**
     * Build okHttp url with all related data.
     */
    private HttpUrl buildUrl(String url, int port, String path, Map<String, Object> data) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost() != null ? uri.getHost() : url;
        String scheme = uri.getScheme() != null ? uri.getScheme() : "http";

        // Strips one leading slash, so "/v1/items" and "v1/items" both add the segments v1 and
        // items; "//v1" would still keep one slash.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.host(host).scheme(scheme).port(port).addPathSegments(path);

        // Each value is turned into text with toString, so it must be non-null: an entry with key
        // "page" and value 2 adds page=2.
        if (data != null) {
            for (Map.Entry<String, Object> e : data.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue().toString());
            }
        }

        return builder.build();
    }

    /**
     * Convert okhttp3.Response to custom HttpResponse
     */
    protected HttpResponse buildResponse(Response response) throws IOException {
        Map<String, List<String>> headers = null;

        if (response.headers() != null) {
            headers = response.headers().toMultimap();
        }

        if (response.body() != null) {
            // The whole body is read into memory and decoded with DEFAULT_CHARSET, which consumes
            // it; an error while reading surfaces as an IOException.
            byte[] bytes = response.body().bytes();
            String body = new String(bytes, DEFAULT_CHARSET);
            return new HttpResponse(response.code(), headers, body);
        } else {
            return new HttpResponse(response.code(), headers, null);
        }
    }

    /**
     * Build okhttp request with at least one parameters (method, port)
     */
    protected okhttp3.Request buildRequest(String method, String url, int port, String path,
                                           Map<String, Object> urlArgs, Map<String, String> headers, String body) {
        // Goes through a string form of the built URL so that both overloads share one builder
        // path.
        HttpUrl httpUrl = buildUrl(url, port, path, urlArgs);
        return buildRequest(method, httpUrl.toString(), headers, body);
    }

    /**
     * Builds okhttp request
     */
    protected okhttp3.Request buildRequest(String method, String httpUrl,
                                           Map<String, String> headers, String body) {
        // The method is compared case-sensitively, so only an exact "GET" with a non-null body is
        // rejected here.
        if (method.equals("GET") && body != null) {
            throw new IllegalArgumentException(
                "Could not send GET request with body, this is forbidden by okhttp3.");
        }

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(httpUrl);

        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }

        // HTTP/1.1
        requestBuilder.addHeader("Accept", "*/*");
        // These are added after the caller's headers with addHeader, so a caller's own Accept or
        // Connection header ends up alongside these values rather than replaced.
        requestBuilder.addHeader("Connection", "keep-alive");

        // Body choice: any non-null body is sent as JSON; a POST with no body gets an empty body
        // with no content type; other methods get an empty byte body only when OkHttp requires
        // one, e.g. PUT or PATCH, and null otherwise, e.g. DELETE or GET.
        if (body != null) {
            requestBuilder.method(method, buildRequestBody(body));
        } else if (method.equals("POST")){
            // Reports no media type and writes nothing, so the request carries an empty body.
            requestBuilder.method(method, new RequestBody() {
                @Override
                public MediaType contentType() {
                    return null;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {

                }
            });
        } else {
            requestBuilder.method(method,
                    HttpMethod.requiresRequestBody(method) ? RequestBody.create(null, new byte[0]) : null);
        }

        return requestBuilder.build();
    }

    /**
     * Send request to server
     */
    protected void enqueueRequest(okhttp3.Request request, Callback callback)
        throws IllegalStateException {
        // OkHttp runs this callback on one of its own background threads, not on the Android main
        // thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(new RequestException(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    try {
                        HttpResponse r = buildResponse(response);

                        if (response.isSuccessful()) {
                            callback.onSuccess(r);
                        } else {
                            // A null body is logged as an empty string.
                            String text = r.body == null ? "" : r.body;
                            log.w("response: ", text);
                            log.w("response: ", r.body);
                            callback.onFail(
                                new RequestException("Response code: " + response.code(), r));
                        }
                    } catch (IOException e) {
                        log.w("Error while trying read response body, url: ", call.request().url());
                        callback.onFail(new RequestException(e));
                    } catch (Exception e) {
                        log.e("Uncaught exception while onSuccess being called, url: ",
                            call.request().url());
                        callback.onFail(new RequestException(e));
                    }
                } else {
                    // With no callback the response is closed unread so that its connection is
                    // released back to the pool.
                    response.close();
                }
            }
        });
    }

    /**
     * Behaves like enqueueRequest but returns the Call, so the caller can cancel this single
     * request.
     */
    private Call enqueueRequestReturnCall(okhttp3.Request request,
        Callback callback) throws IllegalStateException {
        Call call = client.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(new RequestException(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    try {
                        HttpResponse r = buildResponse(response);

                        if (response.isSuccessful()) {
                            callback.onSuccess(r);
                        } else {
                            String text = r.body == null ? "" : r.body;
                            log.w("response: ", text);
                            log.w("response: ", r.body);
                            callback.onFail(
                                new RequestException("Response code: " + response.code(), r));
                        }
                    } catch (IOException e) {
                        log.w("Error while trying read response body, url: ", call.request().url());
                        callback.onFail(new RequestException(e));
                    } catch (Exception e) {
                        log.e("Uncaught exception while onSuccess being called, url: ",
                            call.request().url());
                        callback.onFail(new RequestException(e));
                    }
                } else {
                    response.close();
                }
            }
        });

        return call;
    }

    //-- Public methods.

    /**
     * Cancel all pending request
     */
    public void clear() {
        log.i("clear");
        // Cancels queued and running calls on this dispatcher; an asynchronous call that is
        // cancelled reports through onFail.
        dispatcher.cancelAll();
    }

    /**
     * Runs synchronously and blocks the calling thread, so it cannot be called on the Android main
     * thread; network and read errors are thrown as IOException.
     */
    public HttpResponse request(String method, String url, int port, String path,
                                Map<String, Object> urlArgs, String body) throws IOException {
        log.v("requestAsync", ", url: ", url, ":", port, path);

        okhttp3.Request request = buildRequest(method, url, port, path, urlArgs, null, body);

        return buildResponse(client.newCall(request).execute());
    }

    public void requestAsync(String url, Callback callback) {
        log.v("requestAsync", ", url: ", url);

        // A GET to the full URL with no body and no extra headers.
        requestAsync("GET", url, (String) null, callback);
    }

    public void requestAsync(String method, String url, String body, Callback callback) {
        log.v("requestAsync", ", url: ", url);

        enqueueRequest(buildRequest(method, url, null, body), callback);
    }

    public void requestAsync(String method, String url, Map<String, String> headers,
                             String body, Callback callback) {
        log.v("requestAsync", ", url: ", url);

        enqueueRequest(buildRequest(method, url, headers, body), callback);
    }

    /**
     * URL form: url supplies the scheme and host, port and path are added to it, and urlArgs
     * becomes the query string.
     */
    public void requestAsync(String method, String url, int port, String path,
                             Map<String, Object> urlArgs, String body, Callback callback) {
        log.v("requestAsync", ", url: ", url, ":", port, path);

        enqueueRequest(buildRequest(method, url, port, path, urlArgs, null, body), callback);
    }

    public void requestAsync(String method, String url, int port, String path,
                             Map<String, Object> urlArgs, Map<String, String> headers, String body,
                             Callback callback) {
        okhttp3.Request request = buildRequest(method, url, port, path, urlArgs, headers, body);

        enqueueRequest(request, callback);
    }

    /**
     * Same as the Map-based overload above, with body and headers passed in the opposite order.
     */
    public void requestAsync(String method, String url, String body,
                             HashMap<String, String> headers, Callback callback) {
        log.v("requestAsync", ", url: ", url);

        enqueueRequest(buildRequest(method, url, headers, body), callback);
    }

    /**
     * Uploads one file with progress reporting and returns the Call so that it can be cancelled.
     * The file's content type comes from the caller's Content-Type header and falls back to
     * video/mp4 when there is none.
     */
    public Call requestFilesAsync(String method, String url, File file,
                                  HashMap<String, String> fields,
                                  HashMap<String, String> headers,
                                  Callback callback,
                                  FileProgressRequestBody.ProgressListener listener) {
        log.v("requestFilesAsync", ", url: ", url);

        FileProgressRequestBody fileBody = new FileProgressRequestBody(
            file, headers == null || headers.get("Content-Type") == null ? "video/mp4" : headers.get("Content-Type"),
            listener
        );

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        RequestBody body = fileBody;

        // With no fields the file bytes are the whole body; with fields, e.g. title=a, the body
        // becomes multipart form data with a title part and a "file" part named after the file.
        if (fields != null && !fields.isEmpty()) {
            for (Map.Entry<String, String> data : fields.entrySet()) {
                bodyBuilder.addFormDataPart(
                    data.getKey().toString(),
                    data.getValue().toString());
            }
            body = bodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Caller headers, including any Content-Type, are copied onto the request unchanged.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> data : headers.entrySet()) {
                builder.addHeader(data.getKey().toString(), data.getValue().toString());
            }
        }
        okhttp3.Request request = builder
            .url(url)
            .method(method, body)
            .build();
        log.i("headers : " + request.headers());
        return enqueueRequestReturnCall(request, callback);
    }

    /**
     * onFail receives network and read errors, non-2xx responses with their HttpResponse attached,
     * and exceptions thrown from onSuccess.
     */
    public interface Callback {
        void onSuccess(HttpResponse response);

        void onFail(RequestException exception);
    }
}
