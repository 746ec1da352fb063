/*
 * Abstract subtype of AbstractSerializer that declares no members of its own.
 */
package serialization.polymorphic;

import serialization.core.AbstractSerializer;

public abstract class SerialBase extends AbstractSerializer {
}
