package app.state5;

import app.result.Result;

/**
 * Receives a Result.
 */
public interface ResultHandler {
    void handle(Result result);
}
