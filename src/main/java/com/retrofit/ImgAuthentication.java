/*
 * Gson model of the token answer: a message and a token, both read-only. toString returns the
 * message, not the token.
 */
package com.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgAuthentication {

    @SerializedName("message")
    @Expose
    private String message;
    /** Bare token; the caller prefixes "Bearer ". */
    @SerializedName("token")
    @Expose
    private String token;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String toString() {
        return message;
    }
}
