/*
 * Uploads and downloads files. uploadFiles wraps each path as a multipart part and sends all of
 * them in one POST to file/upload through a service made by ServiceFactory. It enqueues the
 * callback and returns the call; upload only forwards to it. download runs on its own thread with
 * a new OkHttpClient and streams the body to dir/name. Progress, success and errors are posted to
 * the main thread through a Handler.
 */
package com.soltebex.txutils;

import android.os.Handler;
import android.os.Looper;

import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.download.DownloadCallback;
import com.soltebex.txutils.network.model.result.TxFileResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads local files to the server, which answers their addresses; downloads a file by its
 * address.
 */
public class FileUploader {

    interface UploadService {
        @Multipart
        @POST("file/upload")
        MainThreadCall<TxFileResult> upload(@Part List<MultipartBody.Part> files);
    }

    public static MainThreadCall uploadFiles(List<String> paths, HttpCallback<TxFileResult> callback) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Every part uses the same form name "file" and sends only the file's last path
            // segment as its name; the file's bytes are read when the request body is written.
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        MainThreadCall<TxFileResult> call = ServiceFactory.create(UploadService.class).upload(parts);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall upload(List<String> paths, HttpCallback<TxFileResult> callback) {
        return uploadFiles(paths, callback);
    }

    /**
     * Saves the file at the address as dir/name.
     */
    public static void download(final String url, final String dir, final String name, final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(dir, name);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                // OkHttp reports -1 when the server gives no length, which leads to the -1 percent
                // below.
                final long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // read returns -1 at end of stream, which ends the loop; each chunk is written
                    // before progress is counted.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Computed in long, so done * 100 does not overflow an int: total 200000
                        // and done 8192 give 819200 / 200 = 4 percent. An unknown length gives -1.
                        final int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        // Posts once per buffer read, capturing that chunk's percent.
                        main.post(() -> callback.onProgress(percent, total));
                    }
                }
                main.post(() -> callback.onSuccess(file));
            } catch (IOException e) {
                // Non-2xx answers, thrown as "HTTP <code>" above, reach onError through this same
                // path as network and file errors.
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
