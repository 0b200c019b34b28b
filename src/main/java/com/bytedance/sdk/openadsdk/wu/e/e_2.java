/*
 * Reads files and streams into byte arrays, saves a stream to a file with an optional size cap,
 * and deletes directory trees. Both byte-reading overloads use the private copy loop. The path
 * overload opens a FileInputStream and hands it to the stream overload, which buffers the stream
 * and drains it into memory. The saving method copies with its own 1 KiB loop and applies its size
 * cap only after the whole stream is written. Failures are printed or logged and returned as null,
 * an empty array or false rather than thrown, except in the recursive delete, which declares
 * Exception.
 */
package com.bytedance.sdk.openadsdk.wu.e;

import com.xiaomi.ad.mediation.sdk.afl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件相关操作集合类
 *
 */
public final class e_2 {

    // GIF87a, GIF89a, PNG and JPEG file signatures
    private static final byte[] GIF87A = new byte[] { 71, 73, 70, 56, 55, 97 };
    private static final byte[] GIF89A = new byte[] { 71, 73, 70, 56, 57, 97 };
    private static final byte[] PNG = new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 };
    private static final byte[] JPEG = new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF };

    /**
     * Returns null when the path does not exist or the stream cannot be opened. The stream
     * overload returns an empty array for its own failures, so callers must handle both null and
     * empty.
     */
    public static byte[] e(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        try {
            return e(new FileInputStream(file));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes a directory depth-first: files are removed, subdirectories recurse, and the
     * directory itself goes last, because File.delete fails on a non-empty directory. A path that
     * is a plain file, or does not exist, is left untouched. The results of delete are not
     * checked.
     */
    public static void bf(String filePath) throws Exception {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (final File f : files) {
                    if (f.isDirectory()) {
                        bf(f.getAbsolutePath());
                    } else {
                        f.delete();
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * Writes the whole stream to filePath/fileName, creating missing directories, and closes the
     * stream on every path after the null check. fileMaxSize is in MiB. For example, 5 gives 5 *
     * 1024 * 1024 = 5,242,880 bytes, so a 6,000,000-byte stream is first written in full, then
     * deleted in the finally block, which returns false. With 0, any non-empty file is deleted.
     */
    public static boolean e(InputStream inputStream, String filePath, String fileName, long fileMaxSize) {

        if (inputStream == null) {
            return false;
        }

        // Integer.MIN_VALUE means no size limit
        long byteMax = 0;
        // The 1 TiB value below is never checked.
        if (fileMaxSize != Integer.MIN_VALUE) {
            byteMax = fileMaxSize * 1024 * 1024;
        } else {
            byteMax = 1024L * 1024L * 1024L * 1024L;
        }

        long byteCount = 0;
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            File dir = new File(filePath);
            if (!dir.exists()) {
                if(!dir.mkdirs()) {
                    return false;
                }
            }
            file = new File(dir, fileName);
            // An existing file with the same name is overwritten.
            fileOutputStream = new FileOutputStream(file);
            final byte[] buffer = new byte[1024];
            for (int c = 0; ((c = inputStream.read(buffer)) != -1); ) {
                fileOutputStream.write(buffer, 0, c);
                byteCount += c;
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // A failure after the file was opened returns false. The partial file is deleted only
            // if its byte count already exceeds the cap.
            afl.b("FileUtils", "save inputstream error: "+ e);
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                // This return overrides the result of the try block, so an oversized file yields
                // false even though the copy itself succeeded.
                if (fileMaxSize != Integer.MIN_VALUE && (byteCount > byteMax) && (file != null)) {
                    file.delete();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 文件读取<br>
     * <br>
     *
     * @param inputStream
     * @return bytes[]
     */
    public static byte[] e(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }
        inputStream = new BufferedInputStream(inputStream);
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            copy(inputStream, buffer, 2048);
            return buffer.toByteArray();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                buffer.close();
            } catch (Exception e) {
            }
        }
        return new byte[0];
    }

    /**
     * 将流的内容写到输出流<br>
     * <br>
     *
     * @param input
     * @param output
     * @param bufferSize
     * @return 已拷贝长度<br>
     * @throws IOException
     */
    private static long copy(final InputStream input, final OutputStream output, int bufferSize) throws IOException {
        // Copies until read returns -1. A read of 0 bytes writes nothing and loops again. The
        // returned count is not used by the caller in this class.
        byte[] buffer = new byte[bufferSize];
        int n = input.read(buffer);
        long count = 0;
        while (n >= 0) {
            output.write(buffer, 0, n);
            count += n;
            n = input.read(buffer);
        }
        return count;
    }
}
