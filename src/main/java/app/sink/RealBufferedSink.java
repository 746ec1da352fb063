/*
 * Buffers writes in front of a RawSource. Every write method checks the closed flag, appends to
 * its own Buffer2 and then calls emitCompleteSegments, which forwards the byte count reported by
 * completeSegmentByteCount, when positive, and leaves the rest buffered. flush forwards the whole
 * buffer and then flushes the sink; close forwards what remains, closes the sink and marks the
 * wrapper closed. After close, writes and flush throw IllegalStateException, while a second close
 * returns quietly.
 */
package app.sink;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class RealBufferedSink implements BufferedSink
{

    /**
     * Set only by close; once true, writes and flush throw and close does nothing.
     */
    public boolean closed;
    public final RawSource sink;
    /**
     * Holds the bytes not yet passed on, drained into sink through write2.
     */
    public final Buffer2 buffer;

    public RealBufferedSink(RawSource rawsource)
    {
        Intrinsics.checkNotNullParameter(rawsource, "sink");
        sink = rawsource;
        buffer = new Buffer2();
    }

    /**
     * Called after every write, so data reaches the sink in pieces without waiting for flush; when
     * completeSegmentByteCount is 0 nothing is written.
     */
    public final BufferedSink emitCompleteSegments()
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        long l = buffer.completeSegmentByteCount();
        if (l > 0L)
        {
            sink.write2(buffer, l);
        }
        return this;
    }

    @Override
    public final Timeout timeout()
    {
        return sink.timeout();
    }

    @Override
    public final String toString()
    {
        // Produces buffer(X), where X is the wrapped sink's own toString.
        return (new StringBuilder("buffer(")).append(sink).append(")").toString();
    }

    @Override
    public final BufferedSink writeByte(int i)
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeByte(i);
        // Returns this through emitCompleteSegments, so write calls can be chained.
        return emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeDecimalLong(long l)
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeDecimalLong(l);
        return emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeHexadecimalUnsignedLong(long l)
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeHexadecimalUnsignedLong(l);
        return emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeInt(int i)
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeShort(int i)
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeUtf8(String s)
    {
        Intrinsics.checkNotNullParameter(s, "string");
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeUtf8(s);
        return emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString)
    {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.writeByteString(byteString);
        return emitCompleteSegments();
    }

    @Override
    public final int write(ByteBuffer byteBuffer)
    {
        Intrinsics.checkNotNullParameter(byteBuffer, "source");
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        int i = buffer.write(byteBuffer);
        emitCompleteSegments();
        // Returns the byte count reported by the buffer rather than this.
        return i;
    }

    @Override
    public final BufferedSink write(byte bytes[])
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        buffer.write(bytes);
        return emitCompleteSegments();
    }

    @Override
    public final void close()
    {
        if (closed)
        {
            // A second close is a no-op, so close may be called repeatedly.
            return;
        }
        // Write out what is buffered, then close the sink; the first failure is rethrown.
        Throwable throwable = null;
        try
        {
            // Only bytes still buffered are written; a failure is remembered so the sink still
            // gets closed.
            long size = buffer.size;
            if (size > 0L)
            {
                sink.write2(buffer, size);
            }
        }
        catch (Throwable writeFailure)
        {
            throwable = writeFailure;
        }
        try
        {
            // Runs even when the final write failed, so the wrapped sink is closed in either case.
            sink.close();
        }
        catch (Throwable closeFailure)
        {
            if (throwable == null)
            {
                throwable = closeFailure;
            }
        }
        // Set whether or not either step threw, so a failed close is not retried.
        closed = true;
        if (throwable != null)
        {
            // Lets a checked exception from write2 or close escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void write2(Buffer2 buffer2, long l)
    {
        Intrinsics.checkNotNullParameter(buffer2, "source");
        if (closed)
        {
            throw new IllegalStateException("closed");
        } else
        {
            // Copies l bytes from buffer2 into this buffer; only the amount emitCompleteSegments
            // reports moves on to sink right away.
            buffer.write2(buffer2, l);
            emitCompleteSegments();
            return;
        }
    }

    @Override
    public final void flush()
    {
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        // Unlike emitCompleteSegments, flush also pushes the partial tail before flushing the
        // sink.
        if (buffer.size > 0L)
        {
            sink.write2(buffer, buffer.size);
        }
        sink.flush();
    }

    @Override
    public final boolean isOpen()
    {
        return !closed;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure turns the cast into a no-op, so the original throwable propagates unchanged; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

}
