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
    private static final String e = mimo_1011.s.s.s.d(new byte[]{}, "");
    public static final int f = i4.c * 3;
    private ExecutorService b = Executors.newFixedThreadPool(4);
    private Set<String> c = Collections.synchronizedSet(new HashSet<String>());
    private Context d;

    public class a_2 implements Runnable {
        private c2 c;
        private String b;
        private String a;

        public a_2(String url, String savePath, c2 callback) {
            this.a = url;
            this.b = savePath;
            this.c = callback;
        }

        @Override
        public void run() {
            g2 response = new k2().a(HttpRequest.a(a, c.a(), true), a2.f);
            if (response != null && response.e()) {
                InputStream stream = response.b();
                if (stream != null) {
                    try {
                        Files.copy(stream, Paths.get(b), StandardCopyOption.REPLACE_EXISTING);
                    } catch (Exception ex) {
                        c4.b(a2.a(),
                                mimo_1011.s.s.s.d(new byte[]{}, "") + ex.getMessage()
                                        + mimo_1011.s.s.s.d(new byte[]{}, "") + a);
                        a2.this.a(a, -1);
                        f1.a(c.a(), e1.a(DiagnosisStep.KEY_EXCEPTION_WHEN_DOWNLOAD_TO_FILE, ex));
                        return;
                    } finally {
                        // always release the stream and the pending mark, whatever the outcome
                        w4.a((Closeable) null);
                        w4.a((Closeable) stream);
                        if (a2.a(a2.this) != null && !a2.a(a2.this).isEmpty()) {
                            a2.a(a2.this).remove(a);
                        }
                    }
                } else {
                    a2.a(a2.this).remove(a);
                }
                a2.this.a(a, c);
            } else {
                if (response == null) {
                    c4.b(a2.a(), mimo_1011.s.s.s.d(new byte[]{}, ""));
                } else if (TextUtils.isEmpty(response.d())) {
                    c4.b(a2.a(),
                            mimo_1011.s.s.s.d(new byte[]{}, "") + response.c()
                                    + mimo_1011.s.s.s.d(new byte[]{}, "") + a);
                } else {
                    c4.b(a2.a(),
                            mimo_1011.s.s.s.d(new byte[]{}, "") + response.c()
                                    + mimo_1011.s.s.s.d(new byte[]{}, "") + response.d()
                                    + mimo_1011.s.s.s.d(new byte[]{}, "") + a);
                }
                a2.a(a2.this).remove(a);
                a2.this.a(a, -1);
            }
        }
    }

    public a2(Context context) {
        this.d = context.getApplicationContext();
    }

    public static String a() {
        return e;
    }

    public static Set a(a2 downloader) {
        return downloader.c;
    }

    @Override
    public void a(String url, String savePath, c2 callback) {
        if (this.c.contains(url) || TextUtils.isEmpty(savePath)) {
            return;
        }
        this.c.add(url);
        this.b.execute(new a_2(url, savePath, callback));
    }
}
