/*
 * Fold step that keeps the first ThreadBoundEntry it meets; start with a null result.
 */
package graph.visit;

import app.functions.TwoArgFunction;

import scope.ScopeContext;
import threads.ThreadBoundEntry;

public final class FirstMatchReducer implements TwoArgFunction {

    @Override
    public final Object invoke(Object result, Object value) {
        ThreadBoundEntry existing = (ThreadBoundEntry) result;
        ScopeContext.Entry element = (ScopeContext.Entry) value;
        ThreadBoundEntry next = existing;
        // Once a match is held, later elements are ignored, so the earliest match wins even among
        // many.
        if (existing == null) {
            if (element instanceof ThreadBoundEntry) {
                next = (ThreadBoundEntry) element;
            } else {
                next = existing;
            }
        }
        return next;
    }
}
