/*
 * Gives each writer its own ElementQueue buffer and a depth counter starting at zero.
 */
package json;

import collections.ElementQueue;

public abstract class WriterBase {
    public final ElementQueue buffer = new ElementQueue();
    public int depth = 0;
}
