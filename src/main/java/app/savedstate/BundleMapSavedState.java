/*
 * Keeps a map of string keys to Bundles as saved view state, layered on the parent's state.
 * writeToParcel writes the super state, the entry count, then a key array and a bundle array in
 * the map's index order. The parcel constructor reads them back in the same order and pairs them
 * by index, so both sides must change together. CREATOR builds instances only from a parcel and
 * passes a null class loader when none is given.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class BundleMapSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BundleMapSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new BundleMapSavedState(parcel, classLoader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BundleMapSavedState[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BundleMapSavedState(parcel, null);
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    // Always fails; instances are only created from a parcel.
    public BundleMapSavedState() {
        super(EMPTY_STATE);
        throw null;
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        SimpleArrayMap<String, Bundle> map = this.states;
        // The count goes first because the reader must size both arrays before readStringArray and
        // readTypedArray fill them. For example, two entries write 2, then two keys, then two
        // bundles, and key i pairs with bundle i.
        int count = map.size();
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        for (int index = 0; index < count; index++) {
            keys[index] = map.keyAt(index);
            bundles[index] = map.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

    public BundleMapSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // A count of 0 yields an empty map. A key appearing twice keeps the later bundle, since
        // put overwrites.
        this.states = new SimpleArrayMap<>(count);
        for (int i = 0; i < count; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }
}
