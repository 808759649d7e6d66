/*
 * Rebuilds a UserAttributeParcel from a parcel by reading tagged fields up to the header's end
 * position, then checking reading stopped exactly there. Fields absent from the parcel keep 0 or
 * null, and a repeated field id keeps its last value.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ParamsParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        Long longValue = null;
        Float f = null;
        Double d = null;
        long j = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int; ids outside 1 to 8 are skipped,
            // so unknown fields don't break reading.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(readInt, parcel);
            } else if (c == 2) {
                str = ParcelReader.readString(readInt, parcel);
            } else if (c == 3) {
                j = ParcelReader.readLong(readInt, parcel);
            } else if (c == 4) {
                longValue = ParcelReader.readLongObject(readInt, parcel);
            } else if (c == 5) {
                int size = ParcelReader.readSize(readInt, parcel);
                // A size of 0 marks a null float; otherwise the field must hold 4 bytes before the
                // float is read.
                if (size == 0) {
                    f = null;
                } else {
                    ParcelReader.checkSize(parcel, size, 4);
                    f = Float.valueOf(parcel.readFloat());
                }
            } else if (c == 6) {
                str2 = ParcelReader.readString(readInt, parcel);
            } else if (c == 7) {
                str3 = ParcelReader.readString(readInt, parcel);
            } else if (c != 8) {
                ParcelReader.skip(readInt, parcel);
            } else {
                d = ParcelReader.readDoubleObject(readInt, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new UserAttributeParcel(i, str, j, longValue, f, str2, str3, d);
    }

    public final Object[] newArray(int i) {
        return new UserAttributeParcel[i];
    }
}
