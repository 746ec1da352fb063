package lambda;

import androidx.compose.runtime.Composer;
import app.dispatch2.ComposerUtils;
import kotlin.jvm.functions.Function2;

/** Remembered composable lambdas for Java callers. */
public final class ComposableLambda2 {
    private ComposableLambda2() {
    }

    /** rememberComposableLambda: the block under key, kept across recompositions. */
    public static Function2 remember(int key, Object block, Composer composer) {
        return (Function2) ComposerUtils.rememberComposableLambda(key, block, composer);
    }
}
