/*
 * Maps each ComponentHolder input to its component field.
 */
package app.ads;

import java.util.function.Function;

public final class ComponentExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ComponentHolder) obj).component;
    }
}
