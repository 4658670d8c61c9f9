// Stand-in for the Amazon ads SDK's registration class (not rebuilt here): takes the app key and does nothing.
package com.amazon.device.ads;

public class x {

    public static void a(String appKey) {
    }
}
