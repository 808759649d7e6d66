/*
 * Fold step that gathers ThreadBoundEntry elements into a ThreadBindingState. For each match it
 * stores the string from bindToThread in values and the entry in elements at the same index, then
 * advances count. Other entries leave the collector untouched.
 */
package graph.visit;

import app.functions.TwoArgFunction;

import scope.ScopeContext;
import threads.ThreadBoundEntry;

public final class CollectingReducer implements TwoArgFunction {

    @Override
    public final Object invoke(Object result, Object value) {
        ThreadBindingState collector = (ThreadBindingState) result;
        ScopeContext.Entry element = (ScopeContext.Entry) value;
        if (element instanceof ThreadBoundEntry) {
            ThreadBoundEntry matched = (ThreadBoundEntry) element;
            String elementString = matched.bindToThread(collector.context);
            int index = collector.count;
            // values and elements must have room for every matching entry, or this index goes out
            // of bounds.
            collector.values[index] = elementString;
            collector.count = index + 1;
            collector.elements[index] = matched;
        }
        // The same collector object is returned, mutated in place.
        return collector;
    }
}
