/*
 * Sends a JSON string as an OkHttp request body. The text is encoded to bytes once in the
 * constructor, contentLength reports that byte count and writeTo writes the same array. Because
 * the array is kept, the body can be written again, e.g. on a retry.
 */
package com.zalmezo.utility.request;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

class JsonRequestBody extends RequestBody {
    /**
     * A public, mutable static field: changing it affects only the bodies built after the change.
     */
    public static Charset charset = Charset.forName("UTF-8");

    private final String jsonStr;
    private final byte[] jsonBytes;

    JsonRequestBody(String jsonStr) {
        this.jsonStr = jsonStr;
        jsonBytes = jsonStr.getBytes(charset);
    }

    JsonRequestBody(JsonObject json) {
        jsonStr = json.toString();
        jsonBytes = jsonStr.getBytes(charset);
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public long contentLength() throws IOException {
        return jsonBytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(jsonBytes);
    }
}
