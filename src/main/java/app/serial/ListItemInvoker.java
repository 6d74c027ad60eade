/*
 * Wraps a list and, when invoked, casts its first element to SerialBuilder and returns what
 * build() gives. Both kind branches do the same.
 */
package app.serial;

import codec.SerialBuilder;

import functions.NullaryFunction;

import java.util.List;

public final class ListItemInvoker implements NullaryFunction {

    public final int kind;

    public final List items;

    public ListItemInvoker(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            // Throws if the list is empty, because get(0) needs an element.
            return ((SerialBuilder) items.get(0)).build();
        default:
            return ((SerialBuilder) items.get(0)).build();
        }
    }
}
