package collections;

import java.util.ArrayDeque;

/**
 * A growable double-ended queue; writers keep their spare buffers in one.
 */
public final class ElementQueue extends ArrayDeque<Object> {
}
