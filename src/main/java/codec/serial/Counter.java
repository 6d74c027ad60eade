package codec.serial;

/**
 * An abstract readable position; advance moves any counter's index forward by one.
 */
public abstract class Counter {
   public abstract void setIndex(int index);

   public abstract int getIndex();

   public abstract Object read();

   public static void advance(Counter counter) {
      counter.setIndex(counter.getIndex() + 1);
   }
}
