/*
 * Rebuilds a VersionInfo from a safe-parcel block. It reads the block end, then loops over field
 * headers, assigning ids 1, 2 and 3 and skipping unknown ids. Fields that are absent keep 0 or
 * null.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class VersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        String versionName = null;
        int minApkVersion = 0;

        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. A header whose
            // low half is 3 selects versionName whatever its upper bits hold.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelUtils.readInt(header, parcel);
                    break;
                case 2:
                    minApkVersion = ParcelUtils.readInt(header, parcel);
                    break;
                case 3:
                    versionName = ParcelUtils.readString(header, parcel);
                    break;
                default:
                    ParcelUtils.skipUnknownField(header, parcel);
                    break;
            }
        }
        // checkEnd runs after the loop, with the same end value the loop stopped at.
        ParcelUtils.checkEnd(end, parcel);
        return new VersionInfo(versionCode, minApkVersion, versionName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VersionInfo[i];
    }
}
