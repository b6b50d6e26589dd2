package com.zalmezo.device_manger.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Moves files between the terminal and the platform's file server: uploads (logs, configuration)
 * as a multipart form and downloads into a folder, both with the token the platform gave.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public interface OnUploadListener {
        /** state is true when the server took the file; response is its reply or the failure. */
        void onUpload(boolean state, String response);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(Response response);

        /** progress in percent. */
        void onDownloading(int progress);

        void onDownloadFailed(String msg);
    }

    /** Posts the file to url as the form field "file", named fileName. */
    public void upload(File file, String fileName, String url, String token, OnUploadListener listener) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).header("Authorization", token).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onUpload(false, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    listener.onUpload(response.isSuccessful(), responseBody == null ? "" : responseBody.string());
                }
            }
        });
    }

    /** Saves what url gives into destDir under getNameFromUrl(url). */
    public void download(String url, String destDir, String token, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).header("Authorization", token).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    listener.onDownloadFailed("Response code: " + response.code());
                    return;
                }
                File dir = new File(destDir);
                dir.mkdirs();
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, getNameFromUrl(url)))) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed(e.toString());
                    return;
                }
                listener.onDownloadSuccess(response);
            }
        });
    }

    /** The file name a URL ends with, after its last "/" or, for ...?fileName=name, after "=". */
    public static String getNameFromUrl(String url) {
        return url.substring(Math.max(url.lastIndexOf('/'), url.lastIndexOf('=')) + 1);
    }
}
