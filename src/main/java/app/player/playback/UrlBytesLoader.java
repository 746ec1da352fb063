/*
 * Reads the whole resource at a URL into a byte array, opening it through the manager's data
 * source factory. f copies the object with a new continuation and keeps its first argument as
 * scope, g builds and runs that copy, and o reads the data in 8192-byte chunks.
 */
package app.player.playback;

import O4.A;

import V4.j_2;

import android.net.Uri;

import i2.k_2;
import i2.m;

import java.io.ByteArrayOutputStream;

import v5.w_2;
import v5.y_2;

public final class UrlBytesLoader extends j_2 implements e5.e_2 {
    public Object scope;
    public final SubtitleManager holder;
    public final String url;

    public UrlBytesLoader(SubtitleManager holder, String url, T4.c_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        UrlBytesLoader urlBytesLoader = new UrlBytesLoader(this.holder, this.url, continuation);
        urlBytesLoader.scope = obj;
        return urlBytesLoader;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((UrlBytesLoader) f((T4.c_2) obj2, (w_2) obj)).o(A.a);
    }

    @Override
    public final Object o(Object obj) {
        w_2 coroutineScope = (w_2) this.scope;
        O4.a_2.f(obj);
        i2.h dataSource = this.holder.options.baseDataSourceFactory.a();
        Uri url = Uri.parse(this.url);
        k_2 inputStream = new k_2(dataSource, new m(url));
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                y_2.m(coroutineScope.n());
                int read = inputStream.read(buffer, 0, 8192);
                // A negative count marks end of stream; the bytes gathered so far become the
                // result.
                if (read < 0) {
                    byteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
                // Refuse payloads larger than 8 MiB.
                if (byteArrayOutputStream.size() + read > 8388608) {
                    // The total may reach 8388608 bytes exactly; with 8388500 held, a further
                    // 200-byte read throws before anything is written.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } catch (Throwable thrown) {
                g2.a_2.f(inputStream, e);
                throw thrown;
            }
        }
        inputStream.close();
        return byteArray;
    }
}
