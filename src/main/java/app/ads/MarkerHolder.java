/*
 * Holds a target and a mutable marker value. With a FileStore target and a String marker,
 * createMarker makes an empty file of that name in the store's root directory.
 */
package app.ads;

import android.util.Log;

import storage.FileStore;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public final class MarkerHolder {
    public final Object target;
    public Object markerName;

    public MarkerHolder(Serializable markerName, Object target) {
        this.markerName = markerName;
        this.target = target;
    }

    public void createMarker() {
        String markerName = (String) this.markerName;
        try {
            FileStore target = (FileStore) this.target;
            target.getClass();
            new File(target.rootDir, markerName).createNewFile();
        } catch (IOException e) {
            // A failure to create the marker is only logged, not rethrown.
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
        }
    }
    /**
     * This constructor leaves markerName null until a caller assigns it.
     */
    public MarkerHolder(SessionTracker target) {
        this.target = target;
    }
}
