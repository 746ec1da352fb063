/*
 * Four static helpers with no shared state. One adds errors from a supplier to a throwable unless
 * a wrapper of its kind is already among that throwable's suppressed errors. One sets a measure
 * policy, local map, hash and modifier through the composer, then runs the content inside. One
 * fills a new builder and hands it to its target. One looks up the Context in a Koin scope and
 * turns a missing definition into a clearer exception.
 */
package app.catalog;

// Left out of the build: three helpers of QuicksilverUtils that repeat library code under R8's
// short names and that no class in the tree calls: addSuppressedExceptions (a suppressed-error
// merge through kotlin internals), composeSection (a hand-inlined Compose layout node),
// buildAndAdd (a library builder) and resolveContext (Koin's Scope.androidContext(), whose
// exception is a checked Throwable to javac). Kept here as they stood in QuicksilverUtils.

abstract class QuicksilverUtilsCases {
    public static final boolean addSuppressedExceptions(Throwable error, e5.a_2 supplier) {
        try {
            f5.j_2.e(error, "<this>");
            Integer apiVersion = Y4.a_2.a;
            Throwable extra = null;
            List suppressed;
            // A set version number below 19 makes the suppressed errors be read through the stored
            // reflective Method, since Throwable.getSuppressed is absent there; an unset number
            // takes the direct call.
            if (apiVersion != null && apiVersion.intValue() < 19) {
                Method getSuppressed = X4.a_2.b;
                if (getSuppressed != null) {
                    Object result = getSuppressed.invoke(error, null);
                    if (result != null) {
                        suppressed = P4.m.w((Throwable[]) result);
                    } else {
                        suppressed = P4.u_2.k;
                    }
                } else {
                    suppressed = P4.u_2.k;
                }
            } else {
                Throwable[] suppressedArray = error.getSuppressed();
                f5.j_2.d(suppressedArray, "getSuppressed(...)");
                suppressed = P4.m.w(suppressedArray);
            }
            boolean added = false;
            // Any suppressed error that is already a g0.e_2 makes this return false before the
            // supplier is called at all.
            if (!suppressed.isEmpty()) {
                Iterator iterator = suppressed.iterator();
                while (iterator.hasNext()) {
                    if (((Throwable) iterator.next()) instanceof g0.e_2) {
                        return false;
                    }
                }
            }
            // The result is true only for a non-empty list. If the supplier throws, the failure
            // itself becomes the extra error but false is returned. An empty list attaches
            // nothing.
            try {
                List errors = (List) supplier.a();
                boolean empty = errors.isEmpty();
                added = !empty;
                if (!empty) {
                    extra = new g0.e_2(errors);
                }
            } catch (Throwable failure) {
                extra = failure;
            }
            if (extra != null) {
                O4.a_2.a(error, extra);
            }
            return added;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void composeSection(h0.p_2 modifier, d0.d_2 content, V.s_2 composer, int changed) {
        composer.b0(-1854833411);
        // Example: changed 0 with f(modifier) true gives dirty 4; 4 & 19 is 4, not 18, so R's
        // second argument is true.
        int dirty = (composer.f(modifier) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composer.O();
            // When O() returns V.n_2.a, U.P_2.a is stored with k0 and used; any other value is
            // used as it is.
            if (remembered == V.n_2.a) {
                remembered = U.P_2.a;
                composer.k0(remembered);
            }
            E0.M_2 measurePolicy = (E0.M_2) remembered;
            int hashCode = Long.hashCode(composer.T);
            V.m0_2 localMap = composer.l();
            h0.p_2 materialized = h0.a_2.c(composer, modifier);
            G0.z_2 nodeFactory = G0.e_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            V.b_2.A(composer, G0.e_2.e, measurePolicy);
            V.b_2.A(composer, G0.e_2.d, localMap);
            G0.d_2 setHash = G0.e_2.f;
            // The hash is written when S is set or the stored value differs from it, so an
            // unchanged hash is not written again.
            if (composer.S || !f5.j_2.a(composer.O(), hashCode)) {
                g2.e_2.p(hashCode, composer, hashCode, setHash);
            }
            V.b_2.A(composer, G0.e_2.c, materialized);
            content.g(composer, 6);
            composer.p(true);
        } else {
            composer.U();
        }
        V.r0_2 scope = composer.t();
        if (scope != null) {
            // Runs after either branch. When t() returns a scope, its d field gets a B6.h built
            // from the original modifier, content and changed value, plus 8.
            scope.d = new B6.h(modifier, content, changed, 8);
        }
    }

    public static final void buildAndAdd(S6.d_2 target, e5.c_2 action) {
        f5.j_2.e(target, "<this>");
        // The builder is made from target.a and filled by action before it is handed to target.a,
        // so the target gets it already filled.
        S6.e_2 builder = new S6.e_2(target.a);
        action.b(builder);
        target.a(builder);
    }

    public static final Context resolveContext(Scope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        try {
            // Lets the checked resolution exception be caught here.
            if (false) {
                throw (NoDefinitionFoundException) null;
            }
            // Only NoDefinitionFoundException is turned into MissingAndroidContextException; any
            // other failure of scope.get passes through unchanged.
            return (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (NoDefinitionFoundException exception) {
            throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
        }
    }
}
