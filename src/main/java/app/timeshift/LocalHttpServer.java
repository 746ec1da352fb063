/*
 * Serves buffered time-shift media over HTTP on a loopback port. A daemon thread accepts
 * connections and hands each one to a small worker pool, which parses one request per connection
 * and then closes it. Requests under the random session-token prefix go either to a playlist built
 * from the PlaylistAwaiter's current PublishedPlaylist, with blocking reloads through the _HLS_msn
 * query, or to a segment file read from the TimeShiftReservoir with an optional single byte range.
 * Serving a playlist extends the retention times of the listed reservoir entries, and serving a
 * segment counts as a reader, so eviction leaves that file alone until the stream is closed.
 */
package app.timeshift;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import java.nio.charset.StandardCharsets;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocalHttpServer implements AutoCloseable {
    /**
     * Accepts only one range, in the form bytes=start- or bytes=start-end; suffix ranges such as
     * bytes=-500 and lists of ranges do not match and end in a 416.
     */
    public static final Regex BYTE_RANGE_PATTERN = new Regex("bytes=(\\d+)-(\\d*)");
    /**
     * Matched against the whole query, so the query must be exactly _HLS_msn=N; any extra
     * parameter makes the playlist request a 400.
     */
    public static final Regex HLS_MSN_PATTERN = new Regex("_HLS_msn=([0-9]+)");
    /**
     * Digits only, so a presentation id with a sign or any other character is not routed as a
     * playlist.
     */
    public static final Regex NUMBER_PATTERN = new Regex("[0-9]+");
    public final TimeShiftReservoir reservoir;
    public final PlaylistAwaiter playlistCache;
    /**
     * Random per instance; both routes require it as the first path element, so URLs only work
     * against this server instance.
     */
    public final String sessionToken;
    public final ServerSocket serverSocket;
    /**
     * Sockets currently being handled, kept so close can close them and unblock workers stuck
     * reading or writing.
     */
    public final ConcurrentHashMap.KeySetView clients;
    /**
     * A segment id must be in this set to be served; ids outside it get a 404 even when the
     * reservoir holds the file.
     */
    public final ConcurrentHashMap.KeySetView pendingSegmentIds;
    public final ThreadPoolExecutor workers;
    public final Thread acceptThread;

    public LocalHttpServer(TimeShiftReservoir reservoir) throws IOException {
        this.reservoir = reservoir;
        this.playlistCache = new PlaylistAwaiter();
        this.sessionToken = UUID.randomUUID().toString();
        this.serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        this.clients = ConcurrentHashMap.newKeySet();
        this.pendingSegmentIds = ConcurrentHashMap.newKeySet();
        // Four fixed threads and a queue of eight: once four connections are being handled and
        // eight more are queued, the next one is rejected and closed by acceptLoop.
        this.workers = new ThreadPoolExecutor(4, 4, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue(8));
        // Every field acceptLoop touches is assigned before the thread starts; acceptThread itself
        // is set afterwards, and acceptLoop never reads it.
        Runnable acceptLoop = this::acceptLoop;
        Thread thread = new Thread(acceptLoop);
        thread.setDaemon(true);
        thread.setName("iptv-reservoir-http");
        thread.start();
        this.acceptThread = thread;
    }

    /**
     * Builds the status line and fixed headers; the reason phrase is OK only for 200 and Response
     * otherwise. Each entry in extraHeaders must end with CRLF, because only the blank line that
     * ends the header block is appended after it. ISO-8859-1 makes each char exactly one byte.
     */
    public static byte[] responseHeader(int status, long contentLength, String contentType, String extraHeaders) {
        byte[] bytes = ("HTTP/1.1 " + status + ' ' + (status == 200 ? "OK" : "Response") + "\r\nContent-Type: " + contentType + "\r\nContent-Length: " + contentLength + "\r\nCache-Control: no-store\r\nAccept-Ranges: bytes\r\nConnection: close\r\n" + extraHeaders + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
        return bytes;
    }

    /**
     * Writes a whole response from a byte array; for HEAD the Content-Length still reports
     * body.length, but no body follows.
     */
    public static void sendResponse(Socket socket, int status, String contentType, byte[] body, boolean head) throws IOException {
        OutputStream outputStream = socket.getOutputStream();
        outputStream.write(responseHeader(status, body.length, contentType, ""));
        if (!head) {
            outputStream.write(body);
        }
        outputStream.flush();
    }

    public static void serveSegment(Socket socket, LocalRequest localRequest, SegmentStream segment) throws IOException {
        String range = localRequest.range;
        long length = segment.length;
        InputStream inputStream = segment.stream;
        LocalRange localRange = null;
        // Without a Range header the full file is sent as a 200: a 1000-byte segment becomes range
        // 0..999. A zero-byte segment yields 0..-1, which sends a 200 with an empty body.
        if (range == null) {
            localRange = new LocalRange(0L, length - 1L, false);
        } else {
            MatchResult match = BYTE_RANGE_PATTERN.matchEntire(range);
            Long start;
            // toLongOrNull rejects a start too large for a long, which leaves localRange null and
            // answers 416.
            if (match != null && (start = StringsKt.toLongOrNull((String) ((List) match.getGroupValues()).get(1))) != null) {
                long startValue = start;
                String endText = (String) ((List) match.getGroupValues()).get(2);
                Long end;
                if (endText.length() == 0) {
                    end = length - 1L;
                } else {
                    end = StringsKt.toLongOrNull(endText);
                }
                if (end != null) {
                    // An end past the file is clipped: for a 1000-byte segment, bytes=900-2000
                    // becomes 900..999 and is sent as a 206 with Content-Range bytes 900-999/1000
                    // and Content-Length 100.
                    long last = Math.min(end, length - 1L);
                    // A start at or beyond the length, such as bytes=1000- on a 1000-byte file, or
                    // an end before the start, leaves localRange null.
                    if (startValue < length && last >= startValue) {
                        localRange = new LocalRange(startValue, last, true);
                    }
                }
            }
        }
        if (localRange == null) {
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(responseHeader(416, 0L, "text/plain", "Content-Range: bytes */" + length + "\r\n"));
            outputStream.flush();
            return;
        }
        long end = localRange.last;
        long start = localRange.first;
        boolean partial = localRange.requested;
        OutputStream outputStream2 = socket.getOutputStream();
        // Buffers the socket stream so the header and the 32 KiB chunks go out in few writes.
        if (!(outputStream2 instanceof BufferedOutputStream)) {
            outputStream2 = new BufferedOutputStream(outputStream2, 32768);
        }
        outputStream2.write(responseHeader(partial ? 206 : 200, (end - start) + 1, "video/mp2t", partial ? "Content-Range: bytes " + start + "-" + end + "/" + length + "\r\n" : ""));
        // HEAD gets the same status and length headers as GET but no body, and the file is never
        // read.
        if (localRequest.head) {
            outputStream2.flush();
            return;
        }
        long toSkip = start;
        // skip may move less than asked, so it loops; a zero return is treated as a failure rather
        // than retried forever.
        while (toSkip > 0) {
            long skipped = inputStream.skip(toSkip);
            if (skipped == 0) {
                throw new IOException("Cannot seek local segment.");
            }
            toSkip -= skipped;
        }
        byte[] buffer = new byte[32768];
        long remaining = (end - start) + 1;
        while (remaining > 0) {
            // Reads at most the bytes still owed, so a range ending mid-file stops exactly at
            // last.
            int read = inputStream.read(buffer, 0, (int) Math.min(32768L, remaining));
            // The header with the full Content-Length is already written here, so an early end of
            // file leaves the client with a short body, and the exception ends the connection.
            if (read < 0) {
                throw new IOException("Incomplete local segment.");
            }
            outputStream2.write(buffer, 0, read);
            remaining -= read;
        }
        outputStream2.flush();
    }

    @Override
    public final void close() {
        try {
            // The awaiter is stopped first, under its lock with notifyAll, so workers waiting on
            // that lock wake, and the cleared snapshot turns later playlist requests into 404s.
            PlaylistAwaiter awaiter = this.playlistCache;
            synchronized (awaiter.lock) {
                awaiter.stopped = true;
                awaiter.current = null;
                awaiter.lock.notifyAll();
            }
            // Closing the server socket makes accept throw, which ends acceptLoop; closing each
            // client socket unblocks its worker's reads and writes.
            this.serverSocket.close();
            for (Socket socket : (ConcurrentHashMap.KeySetView<Socket, ?>) this.clients) {
                try {
                    socket.close();
                } catch (Throwable th) {
                    // A failure closing one socket is swallowed so the remaining sockets still get
                    // closed.
                    ResultKt.createFailure(th);
                }
            }
            // shutdownNow interrupts workers and drops queued tasks; the waits are bounded at five
            // seconds for the pool and one second for the accept thread.
            this.workers.shutdownNow();
            this.workers.awaitTermination(5L, TimeUnit.SECONDS);
            this.acceptThread.join(1000L);
            this.pendingSegmentIds.clear();
        } catch (Throwable th2) {
            // A failure at any step skips the steps after it and propagates unwrapped, including
            // InterruptedException from awaitTermination or join.
            throw rethrow(th2);
        }
    }

    /**
     * Handles exactly one request; the caller closes the socket afterwards, so there is no
     * keep-alive. The method is checked first, then the playlist path, then the segment path, and
     * anything left over gets 404.
     */
    public final void handleClient(Socket socket) throws IOException {
        String header;
        InputStream inputStream = socket.getInputStream();
        byte[] buffer = new byte[16384];
        int length = 0;
        int lastBytes = 0;
        // Reads the header byte by byte so nothing past the blank line is consumed. A header
        // longer than 16384 bytes, or a stream that ends before the blank line, is dropped without
        // any response.
        while (true) {
            if (length >= 16384) {
                header = null;
                break;
            }
            int next = inputStream.read();
            if (next < 0) {
                header = null;
                break;
            }
            int newLength = length + 1;
            buffer[length] = (byte) next;
            // Shifting an int by eight bits keeps only the last four bytes read, so the comparison
            // below tests the last four characters received.
            lastBytes = (lastBytes << 8) | next;
            // 218762506 is "\r\n\r\n", the end of the request header
            if (lastBytes == 218762506) {
                header = new String(buffer, 0, newLength, StandardCharsets.ISO_8859_1);
                break;
            }
            length = newLength;
        }
        if (header == null) {
            return;
        }
        List lines = StringsKt.split(header, new String[]{"\r\n"}, false, 0);
        List requestLine = StringsKt.split((CharSequence) CollectionsKt.first(lines), new char[]{' '}, false, 0);
        LocalRequest localRequest = null;
        // The request line must split into exactly three space-separated parts with method GET or
        // HEAD; anything else, malformed lines included, gets a 405.
        if (requestLine.size() == 3 && SetsKt.setOf(new String[]{"GET", "HEAD"}).contains(CollectionsKt.first(requestLine))) {
            String rangeLine = null;
            Iterator iterator = lines.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Only the first header named Range is used, matched case-insensitively; its value
                // is everything after the first colon, trimmed.
                if (StringsKt.startsWith((String) next, "Range:", true)) {
                    rangeLine = (String) next;
                    break;
                }
            }
            String range = rangeLine != null ? StringsKt.trim(StringsKt.substringAfter(rangeLine, ':', rangeLine)).toString() : null;
            localRequest = new LocalRequest((String) requestLine.get(1), range, Intrinsics.areEqual(CollectionsKt.first(requestLine), "HEAD"));
        }
        if (localRequest == null) {
            sendResponse(socket, 405, "text/plain", new byte[0], false);
            return;
        }
        String requestPath = localRequest.path;
        // Playlist routing ignores the query; a valid path looks like /token/42/index.m3u8.
        String pathOnly = StringsKt.substringBefore(requestPath, '?', requestPath);
        String playlistPrefix = "/" + this.sessionToken + '/';
        PlaylistRequest playlistRequest = null;
        if (StringsKt.startsWith(pathOnly, playlistPrefix, false) && StringsKt.endsWith(pathOnly, "/index.m3u8", false)) {
            String presentationText = StringsKt.removeSuffix(StringsKt.removePrefix(pathOnly, playlistPrefix), "/index.m3u8");
            Long presentation;
            // A non-numeric or out-of-range presentation leaves playlistRequest null, so the
            // request falls through to the segment route and ends in 404.
            if (NUMBER_PATTERN.matches(presentationText) && (presentation = StringsKt.toLongOrNull(presentationText)) != null) {
                String query = StringsKt.contains(requestPath, '?', false) ? StringsKt.substringAfter(requestPath, '?', requestPath) : null;
                playlistRequest = new PlaylistRequest(presentation.longValue(), query, localRequest.head);
            }
        }
        if (playlistRequest != null) {
            PlaylistAwaiter awaiter = this.playlistCache;
            PlaylistResponse response;
            // Every check runs while holding awaiter.lock, and awaitPlaylist is also called with
            // that lock held.
            synchronized (awaiter.lock) {
                long presentationId = playlistRequest.presentation;
                PublishedPlaylist current = awaiter.current;
                // A missing snapshot, a stopped awaiter or a request for a different presentation
                // all become 404.
                if (current == null || awaiter.stopped || current.presentationId != presentationId) {
                    current = null;
                }
                if (current == null) {
                    response = new PlaylistResponse(404, null);
                } else {
                    String query = playlistRequest.query;
                    // Without a query, the current snapshot is returned at once.
                    if (query == null) {
                        response = new PlaylistResponse(200, current);
                    } else {
                        MatchResult match = HLS_MSN_PATTERN.matchEntire(query);
                        String msnText;
                        Long msn;
                        if (match != null && (msnText = (String) ((List) match.getGroupValues()).get(1)) != null
                                && (msn = StringsKt.toLongOrNull(msnText)) != null) {
                            long requestedMsn = msn;
                            PublishedSegment lastSegment = (PublishedSegment) CollectionsKt.lastOrNull(current.segments);
                            // With no segments published, lastMsn is -1, so _HLS_msn may be at
                            // most 1. The limit below saturates at Long.MAX_VALUE when lastMsn + 2
                            // would overflow. Example: last sequence 10 allows 11 and 12 and
                            // rejects 13 with 400.
                            long lastMsn = lastSegment != null ? lastSegment.sequence : -1L;
                            // A client may ask at most two segments ahead of the last published one
                            if (requestedMsn > (lastMsn > 9223372036854775805L ? Long.MAX_VALUE : 2 + lastMsn)) {
                                response = new PlaylistResponse(400, null);
                            } else if (!playlistRequest.head && !current.ended && requestedMsn > lastMsn) {
                                // Reached only for a GET on a playlist that has not ended, asking
                                // for a sequence past the last published one; when awaiter.waiters
                                // already counts two, it gets 503 instead of waiting.
                                if (awaiter.waiters >= 2) {
                                    response = new PlaylistResponse(503, null);
                                } else {
                                    response = awaiter.awaitPlaylist(playlistRequest.presentation, requestedMsn);
                                }
                            } else {
                                // HEAD requests, ended playlists and already-published sequences
                                // are answered from the current snapshot without waiting.
                                response = new PlaylistResponse(200, current);
                            }
                        } else {
                            response = new PlaylistResponse(400, null);
                        }
                    }
                }
            }
            // Error responses carry no snapshot and go out with an empty text body.
            PublishedPlaylist publishedPlaylist = response.snapshot;
            if (publishedPlaylist == null) {
                sendResponse(socket, response.status, "text/plain", new byte[0], playlistRequest.head);
                return;
            }
            TimeShiftReservoir reservoir = this.reservoir;
            ArrayList playlistSegments = publishedPlaylist.segments;
            // Under the reservoir's monitor, each listed segment that is still stored gets its
            // duration, its last-served time and a retention deadline stretched to cover this
            // playlist's full length.
            synchronized (reservoir) {
                long now = ((Number) reservoir.clockMs.invoke()).longValue();
                long totalDurationMs = 0L;
                for (Object item : playlistSegments) {
                    totalDurationMs += ((PublishedSegment) item).durationMs;
                }
                for (Object item : playlistSegments) {
                    PublishedSegment publishedSegment = (PublishedSegment) item;
                    SegmentEntry segmentEntry = (SegmentEntry) reservoir.segments.get(publishedSegment.segmentId);
                    if (segmentEntry != null) {
                        segmentEntry.durationMs = publishedSegment.durationMs;
                        segmentEntry.longestPlaylistMs = Math.max(segmentEntry.longestPlaylistMs, totalDurationMs);
                        segmentEntry.lastServedMs = now;
                        // Example: three 6000 ms segments give 18000 ms total; served at now =
                        // 100000, each entry is kept until at least 124000.
                        segmentEntry.retainUntilMs = Math.max(segmentEntry.retainUntilMs, now + publishedSegment.durationMs + totalDurationMs);
                    }
                }
            }
            int status = response.status;
            String token = this.sessionToken;
            // CAN-BLOCK-RELOAD=YES advertises the _HLS_msn blocking handled above.
            StringBuilder builder = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:9\n#EXT-X-SERVER-CONTROL:CAN-BLOCK-RELOAD=YES\n#EXT-X-TARGETDURATION:");
            builder.append(publishedPlaylist.targetDurationSeconds);
            builder.append("\n#EXT-X-MEDIA-SEQUENCE:");
            ArrayList segments = publishedPlaylist.segments;
            PublishedSegment firstSegment = (PublishedSegment) CollectionsKt.firstOrNull(segments);
            // The media sequence is the first listed segment's sequence, or 0 for an empty
            // playlist.
            builder.append(firstSegment != null ? firstSegment.sequence : 0L);
            builder.append("\n#EXT-X-DISCONTINUITY-SEQUENCE:");
            PublishedSegment firstSegmentAgain = (PublishedSegment) CollectionsKt.firstOrNull(segments);
            // When the first segment carries its own discontinuity tag, the header counts one less
            // because that tag is still written in the body: discontinuitySequence 3 with
            // discontinuityBefore gives DISCONTINUITY-SEQUENCE 2, followed by an
            // EXT-X-DISCONTINUITY line.
            builder.append(firstSegmentAgain != null ? firstSegmentAgain.discontinuitySequence - (long) (firstSegmentAgain.discontinuityBefore ? 1 : 0) : 0L);
            builder.append('\n');
            for (Object item : segments) {
                PublishedSegment publishedSegment = (PublishedSegment) item;
                if (publishedSegment.discontinuityBefore) {
                    builder.append("#EXT-X-DISCONTINUITY\n");
                }
                builder.append("#EXTINF:");
                // Locale.ROOT forces a period as the decimal separator; 6006 ms becomes 6.006.
                builder.append(String.format(Locale.ROOT, "%.3f", Double.valueOf(publishedSegment.durationMs / 1000.0)));
                builder.append(",\n/");
                // Segment URIs are absolute paths under the same token, in the form the segment
                // route below accepts.
                builder.append(token);
                builder.append("/segment/");
                builder.append(publishedSegment.segmentId);
                builder.append(".ts\n");
            }
            // EXT-X-ENDLIST is added only for ended playlists, which are also the ones whose
            // requests never block.
            if (publishedPlaylist.ended) {
                builder.append("#EXT-X-ENDLIST\n");
            }
            byte[] bytes = builder.toString().getBytes(StandardCharsets.UTF_8);
            sendResponse(socket, status, "application/vnd.apple.mpegurl", bytes, playlistRequest.head);
            return;
        }
        String segmentPath = localRequest.path;
        String segmentPrefix = "/" + this.sessionToken + "/segment/";
        // The segment check uses the full path including any query, so /token/segment/7.ts?x=1
        // does not match and gets 404.
        if (!StringsKt.startsWith(segmentPath, segmentPrefix, false) || !StringsKt.endsWith(segmentPath, ".ts", false)) {
            segmentPath = null;
        }
        Long segmentId = segmentPath != null ? StringsKt.toLongOrNull(StringsKt.removeSuffix(StringsKt.removePrefix(segmentPath, segmentPrefix), ".ts")) : null;
        if (segmentId != null && !this.pendingSegmentIds.contains(segmentId.longValue())) {
            segmentId = null;
        }
        SegmentStream segment = null;
        if (segmentId != null) {
            TimeShiftReservoir reservoir = this.reservoir;
            long id = segmentId.longValue();
            // The file is opened and readers is incremented under the reservoir's monitor, so
            // evictExpired, which needs readers to be zero, cannot delete the file between lookup
            // and open. If opening throws, readers stays unchanged.
            synchronized (reservoir) {
                SegmentEntry segmentEntry = (SegmentEntry) reservoir.segments.get(id);
                if (segmentEntry != null) {
                    FileInputStream fileInputStream = new FileInputStream(segmentEntry.file);
                    segmentEntry.readers++;
                    // Closing the SegmentStream runs releaseReader once, letting eviction proceed.
                    segment = new SegmentStream(fileInputStream, segmentEntry.bytes, () -> reservoir.releaseReader(segmentEntry));
                }
            }
        }
        if (segment == null) {
            sendResponse(socket, 404, "text/plain", new byte[0], false);
            return;
        }
        // The segment is closed on both the success and the failure path, which gives the reader
        // count back; a close failure is attached to the serving exception rather than replacing
        // it.
        try {
            serveSegment(socket, localRequest, segment);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(segment, e);
            }
        }
        AutoCloseableKt.closeFinally(segment, null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Accepts loopback connections until the socket closes. Each client is handled on a worker;
     * when the workers and their queue are full, the connection is closed unanswered.
     */
    private void acceptLoop() {
        while (!this.serverSocket.isClosed()) {
            Socket socket;
            try {
                socket = this.serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            // Registered before submission so close can reach sockets that are still queued.
            this.clients.add(socket);
            try {
                this.workers.execute(() -> {
                    try {
                        handleClient(socket);
                    } catch (IOException ignored) {
                        // The client went away or sent something unreadable.
                    } finally {
                        // Each submitted socket is removed and closed here, whatever handleClient
                        // did.
                        this.clients.remove(socket);
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                });
            } catch (java.util.concurrent.RejectedExecutionException e) {
                // A rejected connection gets no response, only a close.
                this.clients.remove(socket);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
