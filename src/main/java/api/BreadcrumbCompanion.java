/*
 * Hands out the shared BreadcrumbSerializer instance as Breadcrumb's serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class BreadcrumbCompanion {
    public final KSerializer serializer() {
        return BreadcrumbSerializer.instance;
    }
}
