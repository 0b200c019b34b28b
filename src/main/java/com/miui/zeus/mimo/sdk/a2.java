/*
 * Downloads URLs to given file paths on a pool of four threads and ignores a URL while a download
 * of it is pending. The entry method marks the URL pending and queues a task. The task fetches the
 * response, copies its body over any existing file and clears the pending mark. It then reports
 * the callback through the inherited a on success, or -1 on failure.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a2 extends y1 {
    private static final String TAG = mimo_1011.s.s.s.d(new byte[]{}, "");
    /**
     * f is i4.c times three and goes with every request the task makes.
     */
    public static final int f = i4.c * 3;
    private ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Synchronized because the calling thread adds URLs while pool threads remove them.
     */
    private Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());
    private Context context;

    public class a_2 implements Runnable {
        private c2 callback;
        private String savePath;
        private String url;

        public a_2(String url, String savePath, c2 callback) {
            this.url = url;
            this.savePath = savePath;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Only a non-null response whose e() is true is written to disk; anything else takes
            // the failure branch below.
            g2 response = new k2().a(HttpRequest.a(url, callback.a(), true), a2.f);
            if (response != null && response.e()) {
                InputStream stream = response.b();
                if (stream != null) {
                    try {
                        // REPLACE_EXISTING overwrites a file already at savePath instead of
                        // failing with FileAlreadyExistsException.
                        Files.copy(stream, Paths.get(savePath), StandardCopyOption.REPLACE_EXISTING);
                    } catch (Exception ex) {
                        c4.b(a2.a(),
                                mimo_1011.s.s.s.d(new byte[]{}, "") + ex.getMessage()
                                        + mimo_1011.s.s.s.d(new byte[]{}, "") + url);
                        a2.this.a(url, -1);
                        f1.a(callback.a(), e1.a(DiagnosisStep.KEY_EXCEPTION_WHEN_DOWNLOAD_TO_FILE, ex));
                        // The return skips the success report; finally still closes the stream and
                        // clears the pending mark.
                        return;
                    } finally {
                        // always release the stream and the pending mark, whatever the outcome
                        w4.a((Closeable) null);
                        w4.a((Closeable) stream);
                        if (pendingUrls != null && !pendingUrls.isEmpty()) {
                            pendingUrls.remove(url);
                        }
                    }
                } else {
                    pendingUrls.remove(url);
                }
                a2.this.a(url, callback);
            } else {
                // The three logs differ only in how much of the response they include: nothing
                // when it is null, c() alone when d() is empty, and both c() and d() otherwise.
                if (response == null) {
                    c4.b(a2.a(), mimo_1011.s.s.s.d(new byte[]{}, ""));
                } else if (TextUtils.isEmpty(response.d())) {
                    c4.b(a2.a(),
                            mimo_1011.s.s.s.d(new byte[]{}, "") + response.c()
                                    + mimo_1011.s.s.s.d(new byte[]{}, "") + url);
                } else {
                    c4.b(a2.a(),
                            mimo_1011.s.s.s.d(new byte[]{}, "") + response.c()
                                    + mimo_1011.s.s.s.d(new byte[]{}, "") + response.d()
                                    + mimo_1011.s.s.s.d(new byte[]{}, "") + url);
                }
                pendingUrls.remove(url);
                a2.this.a(url, -1);
            }
        }
    }

    public a2(Context context) {
        // Holding the application context keeps the downloader from retaining a passed Activity.
        this.context = context.getApplicationContext();
    }

    public static String a() {
        return TAG;
    }

    public static Set a(a2 downloader) {
        return downloader.pendingUrls;
    }

    @Override
    public void a(String url, String savePath, c2 callback) {
        // A URL already pending, or a null or empty savePath, is dropped with no callback; for
        // example, two calls for the same URL before the first finishes queue only one task.
        if (this.pendingUrls.contains(url) || TextUtils.isEmpty(savePath)) {
            return;
        }
        this.pendingUrls.add(url);
        this.executor.execute(new a_2(url, savePath, callback));
    }
}
