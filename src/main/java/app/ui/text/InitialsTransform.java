package app.ui.text;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/** Kind 28: the first letter of a word, upper-cased (a channel logo's initials). */
public final class InitialsTransform implements Function1 {
    public final int kind;

    public InitialsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object word) {
        return String.valueOf(((String) word).charAt(0)).toUpperCase(Locale.ROOT);
    }
}
