/*
 * One class serving several roles, each method casting the single target field to its own type: a
 * splash handler for the listener setters, a byte array for writeParams, an awaiter for onComplete
 * and an app context for the log callback zza. The settings constructor instead stores a cached
 * factory binding. A method called on an instance whose target has another type fails with
 * ClassCastException.
 */
package app.ads;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.out.MBSplashHandler;

import java.io.IOException;
import java.util.List;

public final class CompositeCallback implements zzv, netlog.JsonParams, OnCompleteListener {
    public Object target;

    public CompositeCallback(Object target) {
        this.target = target;
    }

    public void setLoadListener(splash.SplashListener splashListener) {
        MBSplashHandler mBSplashHandler = (MBSplashHandler) this.target;
        // A null handler makes both listener setters do nothing.
        if (mBSplashHandler != null) {
            mBSplashHandler.setSplashLoadListener(splashListener);
        }
    }

    public void setShowListener(splash.SplashListener splashListener) {
        MBSplashHandler mBSplashHandler = (MBSplashHandler) this.target;
        if (mBSplashHandler != null) {
            mBSplashHandler.setSplashShowListener(splashListener);
        }
    }

    @Override
    public final void writeParams(JsonWriter jsonWriter) throws IOException {
        Object networkLogger = netlog.NetworkLogger.instance;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        // Flag 0 is Base64.DEFAULT, so long output carries line breaks; the digest is taken over
        // this text, not the raw bytes.
        String base64String = Base64.encodeToString(body, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(base64String);
        } else {
            String utf8EncodedMD5 = netlog.Digests.hash(base64String, "MD5");
            if (utf8EncodedMD5 != null) {
                jsonWriter.name("bodydigest").value(utf8EncodedMD5);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        coroutines.Awaiter awaiter = (coroutines.Awaiter) this.target;
        if (exception == null) {
            if (task.isCanceled()) {
                awaiter.cancel(null);
                return;
            } else {
                awaiter.resumeWith(task.getResult());
                return;
            }
        }
        awaiter.resumeWith(outcome.Failures.of(exception));
    }

    @Override
    public final void zza(zzs level, String message, List list, boolean fromService, boolean remote) {
        LogStream log;
        int ordinal = level.ordinal();
        AppContext appContext = (AppContext) this.target;
        switch (ordinal) {
            default: {
                log = appContext.zzj().info;
                break;
            }
            case 3: {
                log = appContext.zzj().verbose;
                break;
            }
            case 4: {
                if (fromService) {
                    log = appContext.zzj().serviceWarning;
                } else if (!remote) {
                    log = appContext.zzj().localWarning;
                } else {
                    log = appContext.zzj().warning;
                }
                break;
            }
            case 1: {
                if (fromService) {
                    log = appContext.zzj().serviceError;
                } else if (!remote) {
                    log = appContext.zzj().localError;
                } else {
                    log = appContext.zzj().error;
                }
                break;
            }
            case 0: {
                log = appContext.zzj().debug;
                break;
            }
        }
        int size = list.size();
        if (size == 1) {
            log.logWithValue(message, list.get(0));
        } else if (size == 2) {
            log.logWithArgs(list.get(0), list.get(1), message);
        } else if (size != 3) {
            log.logMessage(message);
        } else {
            log.logWithExtras(list.get(0), message, list.get(1), list.get(2));
        }
    }

    /**
     * Builds a chain of cached bindings from one settings binding, a delegate, a pair, a selection
     * at index 0 and a triple over them, and stores the final cached factory as target.
     */
    public CompositeCallback(settings.SettingsSource settingsSource) {
        module.SettingsBinding settingsBinding = new module.SettingsBinding(settingsSource);
        components.DelegateBinding delegateBinding = new components.DelegateBinding();
        delegateBinding.delegate = settingsBinding;
        di.Binding delegateCached = di.Bindings.cached(delegateBinding);
        di.Binding pairCached = di.Bindings.cached(new components.PairBinding(settingsBinding, delegateCached));
        di.Binding selectedCached = di.Bindings.cached(new components.SelectedBinding(settingsBinding, 0));
        components.TripleBinding tripleBinding = new components.TripleBinding(pairCached, selectedCached, settingsBinding);
        di.Binding tripleCached = di.Bindings.cached(tripleBinding);
        this.target = di.Bindings.cached(new ComponentFactory(tripleCached));
    }

    public CompositeCallback() {
    }
}
