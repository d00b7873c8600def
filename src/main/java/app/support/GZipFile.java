package app.support;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GZipFile {

    // Compresses the source file into the destination path and deletes the source
    public static boolean gzipFile(File source, String destination) {
        byte[] buffer = new byte[1024];
        FileOutputStream fos = null;
        GZIPOutputStream gos = null;
        FileInputStream in = null;

        try {

            fos = new FileOutputStream(new File(destination));
            gos =
                    new GZIPOutputStream(fos);

            in = new FileInputStream(source);
            int len;
            while ((len = in.read(buffer)) > 0) {
                gos.write(buffer, 0, len);
            }

            in.close();

            gos.finish();

            gos.close();

            source.delete();
            Log.d("GZipFile", "Done");
            return true;
        } catch (IOException e) {
            Logger2.errorWithThrowable("GZipFile", "Error zip file", e);
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(gos);
            closeQuietly(fos);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
