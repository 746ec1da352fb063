/*
 * Rebuilds ClassBundleHolder entries from a Parcel, reading a class name, an arguments Bundle and
 * a Fragment.SavedState in the same order that ClassBundleHolder.writeToParcel writes them. The
 * name is turned back into a Class with Class.forName. The saved state is read with a type check
 * that depends on the SDK level. Any throwable leaves createFromParcel unchanged through rethrow.
 */
package app.media.misc;

import androidx.fragment.app.Fragment.SavedState;

import kotlin.jvm.internal.Intrinsics;

import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator for {@link ClassBundleHolder}. */
public final class ClassBundleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        try {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            // A null class name or Bundle fails the Kotlin null check with a NullPointerException
            // before any object is built.
            Intrinsics.checkNotNull(readString);
            Class<?> clsForName = Class.forName(readString);
            Bundle bundleReadBundle = parcel.readBundle(ClassBundleCreator.class.getClassLoader());
            Intrinsics.checkNotNull(bundleReadBundle);
            ClassLoader classLoader = ClassBundleCreator.class.getClassLoader();
            Parcelable parcelable;
            // From API 34 the typed readParcelable rejects other types itself; below that, the
            // same check is done by hand and raises BadParcelableException.
            if (Build.VERSION.SDK_INT >= 34) {
                parcelable = parcel.readParcelable(classLoader, SavedState.class);
            } else {
                parcelable = parcel.readParcelable(classLoader);
                if (parcelable != null && !SavedState.class.isInstance(parcelable)) {
                    throw new BadParcelableException("Parcelable " + parcelable.getClass() + " is not a subclass of required class " + SavedState.class.getName() + " provided in the parameter");
                }
            }
            // A missing saved state is rejected here, so every holder built by this creator
            // carries one.
            Intrinsics.checkNotNull(parcelable);
            return new ClassBundleHolder(clsForName, bundleReadBundle, (SavedState) parcelable);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new ClassBundleHolder[size];
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
