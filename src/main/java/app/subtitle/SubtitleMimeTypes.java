/*
 * Maps file extensions or format names to MIME types and lets several aliases share one type. For
 * example, "srt" and "subrip" both give "application/x-subrip", and "vtt" and "webvtt" both give
 * "text/vtt".
 */
package app.subtitle;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public abstract class SubtitleMimeTypes {
    public static final Object mimeTypesByExtension = MapsKt.mapOf(new Pair("mp4", "video/mp4"), new Pair("ass", "text/x-ssa"), new Pair("dvbsub", "application/dvbsubs"), new Pair("idx", "application/vobsub"), new Pair("pgs", "application/pgs"), new Pair("pgssub", "application/pgs"), new Pair("srt", "application/x-subrip"), new Pair("ssa", "text/x-ssa"), new Pair("subrip", "application/x-subrip"), new Pair("vtt", "text/vtt"), new Pair("ttml", "application/ttml+xml"), new Pair("webvtt", "text/vtt"));
}
