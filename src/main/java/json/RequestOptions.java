package json;

/** Options of one request sent through LogoPointerAnimator.request. */
public final class RequestOptions {

    /** When set, the answer reaches the listener on the main looper; otherwise on the worker. */
    public final boolean callbackOnMain;

    public RequestOptions(boolean callbackOnMain) {
        this.callbackOnMain = callbackOnMain;
    }
}
