/*
 * Gathers helpers behind several factory and parser interfaces. The main logic is parse, which
 * reads one JSON object field by field into a RolloutParameter.Builder and builds it once the
 * object closes. The other methods map status values, append a listener to a log message, wrap a
 * DataSource with default options, and supply a scheduled executor.
 */
package app.ui.frame;

import android.util.JsonReader;

import com.applovin.mediation.MaxAdListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import json.JsonParsing;
import rollouts.RolloutParameter;
import rollouts.RolloutVariantInfo;
import sources.DataSource;
import util.MultiHandler;

public final class RolloutParameterAdapter implements WrapperFactory, InstanceFactory, JsonParsing.ObjectParser {
    /**
     * Maps 1 through 4 to the same values and throws NullPointerException for anything else; for
     * example, 3 sets i2 to 1, then 2, then 3, skips the inner branch and returns 3.
     */
    public static int toStatusCode(int i) {
        int i2 = 1;
        if (i != 1) {
            i2 = 2;
            if (i != 2) {
                i2 = 3;
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return 4;
                }
            }
        }
        return i2;
    }

    /**
     * Mutates the caller's builder by appending the listener's string form, then passes str and
     * the full text to the reporter.
     */
    public static void logAdListener(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.n_2 reporter, String str) {
        sb.append(maxAdListener);
        reporter.a(str, sb.toString());
    }

    @Override
    public Wrapper wrap(DataSource dataSource) {
        // A new Wrapper is made on every call, always with the default options.
        return new Wrapper(dataSource, WrapperOptions.Defaults.INSTANCE);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        RolloutParameter.Builder builder = new RolloutParameter.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "parameterKey":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = nextString;
                    break;
                case "templateVersion":
                    builder.templateVersion = jsonReader.nextLong();
                    // Sets bit 0 so the builder can tell that templateVersion was supplied, since
                    // a long has no null to mark absence.
                    builder.setFlags |= 1;
                    break;
                case "rolloutVariant":
                    // The nested keys may come in any order and extras are skipped, but both ids
                    // must appear by the end of the object.
                    jsonReader.beginObject();
                    String str = null;
                    String str2 = null;
                    while (jsonReader.hasNext()) {
                        String nextName2 = jsonReader.nextName();
                        nextName2.getClass();
                        if (!nextName2.equals("variantId")) {
                            if (!nextName2.equals("rolloutId")) {
                                jsonReader.skipValue();
                            } else {
                                str = jsonReader.nextString();
                                if (str == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                            }
                        } else {
                            str2 = jsonReader.nextString();
                            if (str2 == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        }
                    }
                    jsonReader.endObject();
                    if (str != null && str2 != null) {
                        builder.rolloutVariant = new RolloutVariantInfo(str, str2);
                        break;
                    } else {
                        // Lists each missing id; for example {"variantId":"v"} leaves rolloutId
                        // null, so the text is " rolloutId" and IllegalStateException is thrown.
                        StringBuilder sb = new StringBuilder();
                        if (str == null) {
                            sb.append(" rolloutId");
                        }
                        if (str2 == null) {
                            sb.append(" variantId");
                        }
                        throw new IllegalStateException(MultiHandler.withPrefix(sb, "Missing required properties:"));
                    }
                case "parameterValue":
                    String nextString2 = jsonReader.nextString();
                    if (nextString2 == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = nextString2;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Whatever the builder requires for keys never seen is checked only here, after the object
        // is closed.
        return builder.build();
    }

    @Override
    public Object create(ComponentLookup componentLookup) {
        // The lookup argument is ignored; the executor comes from a static field of
        // ExecutorsRegistrar.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
