/*
 * A suspend lambda whose body rethrows any failure passed in, then sleeps zero milliseconds and
 * completes with Unit. invoke makes a fresh instance bound to the completion and runs its body at
 * once, returning Unit directly instead of suspending.
 */
package app.launch;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.BinaryFunction;

import lambda.SuspendLambdaBase;

import results.ResultChecks;

import runtime.UnitResult;

public final class SleepCoroutine extends SuspendLambdaBase implements BinaryFunction {
   public SleepCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The incoming value is ignored; arity 2 matches the two-argument invoke.
      return new SleepCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SleepCoroutine coroutine = (SleepCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      UnitResult unit = UnitResult.VALUE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultChecks.throwOnFailure(result);
         // A zero sleep adds no delay but can still throw InterruptedException, which rethrow
         // passes on unchecked.
         Thread.sleep(0L);
         return UnitResult.VALUE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
