/*
 * Carries a class, its argument Bundle and a Fragment.SavedState across a Parcel, with
 * ClassBundleCreator as the matching reader; the Fragment instance field lives only in memory.
 */
package app.media.misc;

import androidx.fragment.app.Fragment.SavedState;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable entry holding a class, its arguments bundle, an optional instance and its saved state. */
public final class ClassBundleHolder implements Parcelable {
    public static final ClassBundleCreator CREATOR = new ClassBundleCreator();
    public final Class clazz;
    public final Bundle extras;
    public Fragment fragmentState;
    public SavedState parcelable;

    public ClassBundleHolder(Class clazz, Bundle bundle, SavedState screenParcelable) {
        this.clazz = clazz;
        this.extras = bundle;
        // The instance is never parcelled, so it is null after construction and again after a
        // round trip through the creator.
        this.fragmentState = null;
        this.parcelable = screenParcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The class is written by name, and this write order must match the read order in
        // ClassBundleCreator.createFromParcel.
        parcel.writeString(this.clazz.getName());
        parcel.writeBundle(this.extras);
        parcel.writeParcelable(this.parcelable, 0);
    }
}
