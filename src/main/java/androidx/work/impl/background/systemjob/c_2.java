/*
 * Static helpers over newer Android APIs: package checksum requests, text shaping to find the font
 * a paint resolves to, media-metrics track event fields and expedited jobs. The font helpers chain
 * together: g shapes a single space with a paint, f takes the font of the first glyph, and e wraps
 * that font in a builder to derive variants. None of them keep state between calls.
 */
package androidx.work.impl.background.systemjob;

import android.app.job.JobInfo;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.TrackChangeEvent;

import com.google.android.gms.internal.ads.af;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class c_2 {
    public static void B(PackageManager packageManager, String packageName, ArrayList trustedInstallers, af listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Requests whole-file SHA-256 checksums without split APKs; results arrive asynchronously
        // through listener, and the list holds trusted installer certificates.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }

    public static void C(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static void D(PackageManager packageManager, String packageName, ArrayList trustedInstallers, af listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // This is the same request as B, so the results come back later through listener, not
        // through the return value.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }

    public static Font.Builder e(Font font) {
        return new Font.Builder(font);
    }

    public static Font f(PositionedGlyphs positionedGlyphs) {
        // Index 0 reads the first glyph; for g's one-character run, that glyph is the space.
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs g(Paint paint) {
        // Shapes the range [0,1) of the text, using the same range as context, at origin 0,0 and
        // left to right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void r(JobInfo.Builder builder) {
        // An expedited job runs as soon as possible and can be combined with only a limited set of
        // other constraints.
        builder.setExpedited(true);
    }

    public static void s(PackageManager packageManager, String packageName, ArrayList trustedInstallers, af listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }

    public static void u(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void v(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void w(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
