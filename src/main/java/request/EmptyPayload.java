package request;

/** A payload with no content; kind 0 is the only one in use. */
public final class EmptyPayload {

    public final int kind;

    public EmptyPayload(int kind) {
        this.kind = kind;
    }
}
