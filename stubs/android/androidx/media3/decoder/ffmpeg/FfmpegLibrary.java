// Stand-in for the media3 FFmpeg extension (androidx.media3:media3-decoder-ffmpeg), which no registry here serves.
package androidx.media3.decoder.ffmpeg;

/**
 * Reports the FFmpeg extension as unavailable: no native library is loaded, so no format is
 * supported.
 */
public final class FfmpegLibrary {
    private FfmpegLibrary() {}

    /** Always false: without the extension's native library, FFmpeg decodes nothing. */
    public static boolean supportsFormat(String mimeType) {
        return false;
    }
}
