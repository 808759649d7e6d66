/*
 * Rebuilds an AppSettingsParcel from a parcel. It reads field headers up to the end position
 * returned by validateHeader, keeps the bundle from the field with id 1 and skips every other
 * field. If there are several id-1 fields the last one wins, and if there are none the bundle is
 * null.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelUtils;

public final class EventBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if (((char) readInt) != 1) {
                ParcelUtils.skipField(readInt, parcel);
            } else {
                bundle = ParcelUtils.readBundle(readInt, parcel);
            }
        }
        ParcelUtils.ensureAtEnd(end, parcel);
        return new AppSettingsParcel(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppSettingsParcel[i];
    }
}
