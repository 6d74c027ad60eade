package request;

/** What one request sends; url holds the whole request, query included. */
public final class ParamDTO {

    /** An EmptyPayload at first, then the listener of the request. */
    public Object payload;
    public int requestType;
    public String url;
    public Object extras;
}
