/*
 * Rebuilds a BundleWrapper from a parcel by walking the fields between the header and the end
 * position it records, keeping field 2 as a Bundle and skipping every other field.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = serialization.ParcelUtils.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the field's int name the field; if field 2 never appears,
            // the wrapper gets a null bundle.
            if (((char) readInt) != 2) {
                serialization.ParcelUtils.skipField(readInt, parcel);
            } else {
                bundle = serialization.ParcelUtils.readBundle(readInt, parcel);
            }
        }
        serialization.ParcelUtils.checkEnd(end, parcel);
        return new BundleWrapper(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BundleWrapper[i];
    }
}
