/*
 * Maps one stored byte payload through the cache provider's parser: f copies the object with a new
 * continuation, and g builds that copy from its second argument and runs its o at once.
 */
package app.player.playback;

import O4.A;

import V4.j_2;

import app.di.RequestMapper;
import app.parsing.ParserHolder;

import v5.w_2;

public final class SuspendByteLoader extends j_2 implements e5.e_2 {
    public final ParserHolder cacheProvider;
    public final byte[] payload;

    public SuspendByteLoader(ParserHolder cacheProvider, byte[] payload, T4.c_2 continuation) {
        super(2, continuation);
        this.cacheProvider = cacheProvider;
        this.payload = payload;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        return new SuspendByteLoader(this.cacheProvider, this.payload, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SuspendByteLoader) f((T4.c_2) obj2, (w_2) obj)).o(A.a);
    }

    @Override
    public final Object o(Object obj) {
        O4.a_2.f(obj);
        // The parser field must hold a RequestMapper or this cast throws ClassCastException.
        return ((RequestMapper) this.cacheProvider.parser).map(this.payload);
    }
}
