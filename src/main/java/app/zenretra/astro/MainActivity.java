/*
 * Shares an image. The bytes are written under the cache directory, a content URI for that file is
 * built the way FileProvider maps files, and a send chooser opens with the URI and any text. The
 * URI is derived from the provider's configured roots, so the cache subdirectory must fall under a
 * root declared for the authority used here.
 */
package app.zenretra.astro;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.io.CloseableKt;

import debug.DebugLog;

import errors.Errors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import strings.Strings;

import messages.Messages;

import provider.PathStrategy;

import base.BaseActivity;

public final class MainActivity extends BaseActivity {
    public static final int STABLE = 0;

    public final void shareImage(byte[] imageData, String text, String fileName) throws IOException {
        File shareDir = new File(getCacheDir(), "paylas");
        shareDir.mkdirs();
        File file = new File(shareDir, fileName);
        // An existing file with the same name is overwritten.
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(imageData);
        } catch (Throwable e) {
            // On a write failure the stream is closed and the original exception is rethrown; on
            // success the stream is closed below.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        stream.close();
        PathStrategy strategy = FileProvider.getPathStrategy(this, getPackageName() + ".paylas", 0);
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            DebugLog.log(file, "Failed to resolve canonical path for ");
            return;
        }
        // Pick the longest configured root that contains the file
        Map.Entry<String, File> entry = null;
        for (Map.Entry<String, File> candidate : strategy.roots.entrySet()) {
            String path = candidate.getValue().getPath();
            if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(path).concat("/"))
                    && (entry == null || path.length() > entry.getValue().getPath().length())) {
                entry = candidate;
            }
        }
        if (entry != null) {
            String rootPath = entry.getValue().getPath();
            // Example: root /c/paylas and file /c/paylas/a.png give a.png. A root that ends in a
            // slash needs no extra character skipped.
            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
            // The root's name becomes the first path segment, and slashes inside the relative path
            // stay unencoded.
            String encodedPath = Uri.encode(entry.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.STREAM", uri);
            if (!Strings.isBlank(text)) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            // Lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, null));
            return;
        }
        // If no root matches, nothing is shared and the failure is reported.
        Errors.report(Messages.concat("Failed to find configured root that contains ", canonicalPath));
    }
}
