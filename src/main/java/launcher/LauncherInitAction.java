/*
 * invoke builds a copy of the lambda bound to the given completion and runs its only step at once;
 * that step records consent through acceptPolicy and returns Unit without ever suspending.
 */
package launcher;

import com.thsseek.shared.viewmodel.LauncherViewModel;

import continuation.Continuation;

import functions.BinaryFunction;

import lambda.SuspendLambdaBase;

import results.ResultChecks;

import runtime.UnitResult;

/**
 * A suspend lambda that records the privacy consent, so the splash screen goes on to its ad.
 */
public final class LauncherInitAction extends SuspendLambdaBase implements BinaryFunction {

    public final LauncherViewModel viewModel;

    public LauncherInitAction(LauncherViewModel viewModel, Continuation completion, int arity) {
        super(arity, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy always gets arity 2; the scope passed as value is not kept.
        return new LauncherInitAction(viewModel, completion, 2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend is called directly, so the Unit result is returned here instead of going
        // to the completion.
        return ((LauncherInitAction) create(scope, (Continuation) completion)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        viewModel.acceptPolicy();
        return UnitResult.VALUE;
    }
}
