/*
 * Holds the status and message fields of a feedback reply.
 */
package com.galdatro.alphabet.model;

public class FeedbackResModel {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
