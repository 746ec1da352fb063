/*
 * Names a stored element. Equality is by identity, since equals is not overridden.
 */
package property;

public final class ElementKey {
    public final String name;

    public ElementKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "ElementKey " + name;
    }
}
