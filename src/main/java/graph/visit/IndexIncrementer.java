/*
 * Fold step that counts ThreadBoundEntry elements and passes all other entries through unchanged.
 */
package graph.visit;

import app.functions.TwoArgFunction;

import scope.ScopeContext;
import threads.ThreadBoundEntry;

public final class IndexIncrementer implements TwoArgFunction {

    @Override
    public final Object invoke(Object value, Object obj) {
        ScopeContext.Entry element = (ScopeContext.Entry) obj;
        if (element instanceof ThreadBoundEntry) {
            Integer num = value instanceof Integer ? (Integer) value : null;
            // A non-Integer value, such as null, counts as 1, so the first match returns 2 rather
            // than 1.
            int index = num != null ? num.intValue() : 1;
            // A zero count is replaced by the element itself
            return index == 0 ? element : index + 1;
        }
        return value;
    }
}
