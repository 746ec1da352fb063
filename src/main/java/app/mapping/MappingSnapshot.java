/*
 * Collects mappings under string keys built from class, member and signature. Snapshots are
 * compared only by an identity string fixed at construction, so two snapshots with equal contents
 * are unequal unless their identities match.
 */
package app.mapping;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class MappingSnapshot {
    public final String identity = h5.a_2.o();
    public final LinkedHashSet classNames = new LinkedHashSet<>();
    public final LinkedHashMap mappingsByKey = new LinkedHashMap<>();
    public final LinkedHashSet fieldNames = new LinkedHashSet<>();
    public final ArrayList methodNames = new ArrayList<>();

    public final void addMapping(G7.b_2 mapping) {
        E7.a_2 definition = mapping.a;
        f5.e_2 classId = definition.b;
        L7.a_2 memberName = definition.c;
        L7.a_2 signature = definition.a;
        // The key has the shape class:member:signature; a null member name leaves the middle part
        // empty, for example C::sig.
        StringBuilder builder = new StringBuilder();
        builder.append(P7.a_2.a(classId));
        builder.append(':');
        StringBuilder memberPart = new StringBuilder();
        String memberValue = memberName != null ? memberName.getValue() : null;
        memberPart.append(memberValue != null ? memberValue : "");
        memberPart.append(':');
        memberPart.append(signature);
        builder.append(memberPart.toString());
        String key = builder.toString();
        f5.j_2.e(key, "mapping");
        // A second mapping with the same key replaces the first and keeps the key's original
        // insertion position.
        this.mappingsByKey.put(key, mapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MappingSnapshot) && f5.j_2.a(this.identity, ((MappingSnapshot) obj).identity);
    }

    @Override
    public final int hashCode() {
        // Hashing only the identity stays consistent with equals.
        return this.identity.hashCode();
    }
}
