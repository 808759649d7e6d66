/*
 * A parcelable user attribute with a version, name, timestamp, origin and a value in nullable
 * long, double and string slots. The value constructor always sets version 2 and puts a Long,
 * String or Double into its slot with the other two null; the full constructor stores each field
 * as given. writeToParcel writes each field under a numbered id between begin and finish calls.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

public final class UserAttributeParcel extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new ParamsParcelCreator();
    public final int version;
    public final String name;
    public final long timestamp;
    @Nullable
    public final Long longValue;
    @Nullable
    public final Double doubleValue;
    @Nullable
    public final String stringValue;
    public final String origin;

    public UserAttributeParcel(EventParams eventParams) {
        // Goes through the value constructor, so the name must be non-empty and the value null,
        // Long, String or Double.
        this(eventParams.timestamp, eventParams.value, eventParams.name, eventParams.origin);
    }

    /**
     * Checks long, then double, then string; if several slots were filled by the full constructor
     * the long wins, and all empty gives null.
     */
    @Nullable
    public final Object getValue() {
        Long longVal = this.longValue;
        if (longVal != null) {
            return longVal;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = safeparcel.ParcelWriter.beginObject(20293, parcel);
        // The int and the long get an explicit header with their id and sizes 4 and 8 before the
        // raw value; id 5 is never written.
        safeparcel.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        safeparcel.ParcelWriter.writeString(parcel, 2, this.name, false);
        safeparcel.ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        safeparcel.ParcelWriter.writeLong(parcel, 4, this.longValue);
        safeparcel.ParcelWriter.writeString(parcel, 6, this.stringValue, false);
        safeparcel.ParcelWriter.writeString(parcel, 7, this.origin, false);
        safeparcel.ParcelWriter.writeDouble(parcel, 8, this.doubleValue);
        // Closes the object using the value beginObject returned, so it must come after every
        // field.
        safeparcel.ParcelWriter.finishObject(header, parcel);
    }

    public UserAttributeParcel(long timestamp, @Nullable Object value, String name, String origin) {
        Preconditions.checkNotEmpty(name);
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
            return;
        } else {
            if (value instanceof Double) {
                this.longValue = null;
                this.doubleValue = (Double) value;
                this.stringValue = null;
                return;
            }
            // Any other type throws, for example an Integer 5 or a Float 1.5f.
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    public UserAttributeParcel(int version, String name, long timestamp, @Nullable Long longValue, Float floatValue, @Nullable String stringValue, String origin, @Nullable Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Version 1 widens the float into the double slot and ignores doubleValue; any other
        // version keeps doubleValue and ignores floatValue.
        if (version == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }
}
