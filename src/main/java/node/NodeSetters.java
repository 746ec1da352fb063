/*
 * Groups ComposerUtils' layout-node constructor and its setters for measure policy, composition
 * locals, composite key hash and modifier as static fields on one holder class that is never
 * instantiated.
 */
package node;

import app.dispatch2.ComposerUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node constructor and property setters of ComposeUiNode.Companion. */
public final class NodeSetters {
    /**
     * Each field holds the same function reference as its ComposerUtils counterpart, so callers
     * can use either one.
     */
    public static final Function0 constructor = ComposerUtils.NODE_CONSTRUCTOR;
    public static final Function2 setMeasurePolicy = ComposerUtils.SET_MEASURE_POLICY;
    public static final Function2 setLocals = ComposerUtils.SET_LOCALS;
    public static final Function2 setKeyHash = ComposerUtils.SET_COMPOSITE_KEY_HASH;
    public static final Function2 setModifier = ComposerUtils.SET_MODIFIER;

    private NodeSetters() {
    }
}
