/*
 * A Parcelable holder of one settings Bundle: writeToParcel writes the bundle as field 1 inside a
 * header, and CREATOR, an EventBundleCreator, rebuilds instances.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcel;

public final class AppSettingsParcel extends SafeParcel {
    public static final Parcelable.Creator<AppSettingsParcel> CREATOR = new EventBundleCreator();
    public final Bundle settings;

    public AppSettingsParcel(Bundle bundle) {
        this.settings = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs the start position that beginHeader returned.
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 1, this.settings, false);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
