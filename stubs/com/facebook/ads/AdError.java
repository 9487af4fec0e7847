// Stand-in for Facebook Audience Network's AdError: a failure with a message. The stand-in ads
// never fail.
package com.facebook.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
