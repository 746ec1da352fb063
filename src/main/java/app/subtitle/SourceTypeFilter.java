/*
 * Predicate that returns true only for InvalidResponseCodeException instances from the Media3 HTTP
 * data source; INSTANCE is a single shared object that can be passed wherever a Function1 is
 * expected.
 */
package app.subtitle;

import kotlin.jvm.functions.Function1;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;

/* Matches objects that are SourceItem instances. */
public final class SourceTypeFilter implements Function1 {
    public static final SourceTypeFilter INSTANCE = new SourceTypeFilter();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof InvalidResponseCodeException;
    }
}
