/*
 * Rebuilds an AdParcel from a tagged parcel. createFromParcel gets the object's end from
 * ParcelUtils.validateObjectHeader, then reads one header per field until the data position
 * reaches that end. It dispatches on the field id to fill five locals, skips unknown ids, and
 * calls ensureAtEnd with that end before constructing. Fields may arrive in any order. A missing
 * field keeps 0 or null, and a repeated id keeps the last value read.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelUtils;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        AdParcel adParcel = null;
        IBinder iBinder = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header. For example, a header of 0x00200003 masks to 3
            // and fills str2.
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (header & 65535) {
                case 1:
                    i = ParcelUtils.readInt(header, parcel);
                    break;
                case 2:
                    str = ParcelUtils.createString(header, parcel);
                    break;
                case 3:
                    str2 = ParcelUtils.createString(header, parcel);
                    break;
                case 4:
                    adParcel = ParcelUtils.createParcelable(parcel, header, AdParcel.CREATOR);
                    break;
                case 5:
                    iBinder = ParcelUtils.readBinder(header, parcel);
                    break;
                // Skipping lets parsing continue past ids this creator has no case for, instead of
                // failing.
                default:
                    ParcelUtils.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(end, parcel);
        // The constructor arguments follow field ids 1 through 5 in order.
        return new AdParcel(i, str, str2, adParcel, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i filled with nulls, as Parcelable.Creator requires.
        return new AdParcel[i];
    }
}
