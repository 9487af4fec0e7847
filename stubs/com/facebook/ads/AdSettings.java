// Stand-in for Facebook Audience Network's AdSettings: the stand-in serves no real ads, so test
// devices change nothing.
package com.facebook.ads;

public final class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
