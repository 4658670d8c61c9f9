// Stand-in for the Airpush SDK's static configuration (not rebuilt here): takes the settings and does nothing.
package com.cvnke.rulbc225742;

public class c {

    public enum a {
        SMARTWALL
    }

    public static void a(int appId) {
    }

    public static void a(String apiKey) {
    }

    public static void a(boolean value) {
    }

    public static void b(int value) {
    }
}
