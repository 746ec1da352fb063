/*
 * Builds its Koin module directly instead of through RequestMapper: two singleton definitions in
 * the root scope, each with no secondary types and no name qualifier.
 */
package app.di;

import android.content.Context;
import app.settings.PlaybackSettings;
import parameters.ThemeParameters;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import kotlin.collections.CollectionsKt;

public abstract class MiscModule {
    public static final Module module;

    static {
        Module moduleDeclaration = new Module();
        // Reuses DependencyFactory variant 20, whose branch simply constructs a PlaybackSettings.
        DependencyFactory definition = new DependencyFactory(20);
        KClass primaryType = Reflection.getOrCreateKotlinClass(PlaybackSettings.class);
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // The root-scope qualifier together with Kind.Singleton makes this a plain single binding.
        // The null argument means no name qualifier, so a lookup by type alone matches it.
        BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, primaryType, null, definition, kind, CollectionsKt.emptyList());
        // Indexing under the primary type is what lets get for PlaybackSettings find this
        // definition; the theme binding below reuses the same kind and scope qualifier.
        moduleDeclaration.indexPrimaryType(new SingleInstanceFactory(beanDefinition));
        // The theme colours, kept in the "theme" file.
        moduleDeclaration.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ThemeParameters.class), null,
                (scope, parameters) -> new ThemeParameters(((Context) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("theme", 0)),
                kind, CollectionsKt.emptyList())));
        module = moduleDeclaration;
    }
}
