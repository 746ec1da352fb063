/*
 * Accepts files by name suffix. Kind 0 keeps names ending in .crash.json, and every other kind
 * keeps names ending in .attempt.json; matching is case-sensitive.
 */
package api;

import java.io.File;
import java.io.FileFilter;
import kotlin.text.StringsKt;

public final class JsonFileFilter implements FileFilter {
    public final int kind;

    public JsonFileFilter(final int i) {
        super();
        this.kind = i;
    }

    @Override
    public final boolean accept(final File it) {
        switch (this.kind) {
            case 0:
                String name = it.getName();
                // ignoreCase is false, so a name such as report.CRASH.JSON is rejected.
                return StringsKt.endsWith(name, ".crash.json", false);
            default:
                String name2 = it.getName();
                return StringsKt.endsWith(name2, ".attempt.json", false);
        }
    }
}
