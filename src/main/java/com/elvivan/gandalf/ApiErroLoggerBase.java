package com.elvivan.gandalf;

import retrofit2.Response;

public abstract class ApiErroLoggerBase {
    /**
     * The default discards responses, so postLog does nothing until setPostLogEvent is called.
     */
    private static PostLogEvent postLogEvent = ApiErroLoggerBase::ignoreResponse;

    /**
     * Sets the action responsible for handling logged error responses
     * @param action action {@link PostLogEvent}
     */
    public static void setPostLogEvent(PostLogEvent action){
        // Passing null makes every later postLog throw NullPointerException.
        postLogEvent = action;
    }

    static void postLog(Response resp){
        postLogEvent.perform(resp);
    }

    // Default action: does nothing with the response.
    private static void ignoreResponse(Response resp){
    }

    public interface PostLogEvent{
        /**
         * Handles a logged error response
         * @param resp Response object with the server response.
         */
        void perform(Response resp);
    }
}
