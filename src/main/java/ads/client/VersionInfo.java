/*
 * Parcelable version record written as one safe-parcel block. Fields 1 and 2 hold the version code
 * and minimum APK version as ints, and field 3 holds the name. VersionInfoCreator reads it back by
 * field id, so ids must stay in step between the two classes.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;

/**
 * Type utilisé pour stocker les informations de version.
 */
public final class VersionInfo extends safeparcel.ParcelableBase {

    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int versionCode;
    public final int minApkVersion;
    public final String versionName;

    public VersionInfo(int versionCode, int minApkVersion, String versionName) {
        this.versionCode = versionCode;
        this.minApkVersion = minApkVersion;
        this.versionName = versionName;
    }

    public VersionInfo() {
        this(242402501, 242402000, "23.3.0");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(minApkVersion);
        ParcelWriter.writeString(dest, 3, versionName, false);
        // finishHeader takes the position returned by beginHeader, so it closes the block around
        // all three fields.
        ParcelWriter.finishHeader(header, dest);
    }
}
