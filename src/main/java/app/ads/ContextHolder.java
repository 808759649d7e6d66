/*
 * Holds one object whose type depends on the constructor used: a service's application context, a
 * new empty list, or a given context source. The service constructor checks both the service and
 * its application context for null before storing.
 */
package app.ads;

import android.app.Service;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

public final class ContextHolder {
    public final Object context;

    public ContextHolder(Service service) {
        Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    public ContextHolder() {
        this.context = new ArrayList();
    }

    public ContextHolder(support.ContextSource context) {
        this.context = context;
    }
}
