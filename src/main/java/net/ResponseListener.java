package net;

/** Receives the answer to one request. */
public interface ResponseListener {

    /** The server answered, with any HTTP status. */
    void onResponse(int code, String body);

    /** The request could not be built, queued or sent. */
    void onFailure(Exception e);
}
