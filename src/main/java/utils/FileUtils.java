package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The attachment of a receipt: name, extension, size and bytes of a picked file, and the photo file. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The display name of the file, or the last segment of its path. */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // isNull covers providers that return a row with no name.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Not a content URI: the path names the file.
        }
        // This may be null for a URI with no path; getFileExtension treats null as no extension.
        return uri.getLastPathSegment();
    }

    /** The part of the file name after its last dot, or "" without one. */
    public static String getFileExtension(Context context, Uri uri) {
        String name = getFileName(context, uri);
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // "photo.JPG" gives "JPG" and "a.tar.gz" gives "gz": only the part after the last dot,
        // with its case kept.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The size of the file in bytes. */
    public static long getFileSize(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            // Not a content URI: the bytes are counted below.
        }
        try {
            // Counting reads the whole file into memory; a file that cannot be read counts as 0.
            return readBytes(context, uri).length;
        } catch (IOException e) {
            return 0;
        }
    }

    public static byte[] readBytes(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                // A null stream becomes an IOException, so callers deal with a single kind of
                // failure.
                throw new IOException("No se puede leer " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KiB at a time until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A new empty JPEG file in the app's pictures folder, for the camera to write to. */
    public static File createImageFile(Context context) throws IOException {
        // Locale.US keeps the stamp in ASCII digits.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a random part, so two photos in the same second get different names;
        // a null dir falls back to the system temp folder.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /** The bitmap saved as a PNG in the cache folder, as a content URI of the app's FileProvider. */
    public static Uri getBitmapUri(Context context, Bitmap bitmap) {
        // The name is fixed: each call overwrites the previous image.
        File file = new File(context.getCacheDir(), "codigo_qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the 100 quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Rethrown unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
        // The authority must match the FileProvider declared in the manifest, or this throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, "sigue.com.privada.fileprovider", file);
    }
}
