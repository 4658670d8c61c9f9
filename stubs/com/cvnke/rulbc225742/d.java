// Stand-in for the Airpush SDK's ad listener (not rebuilt here): the callbacks AirpushAds overrides.
package com.cvnke.rulbc225742;

public interface d {

    enum a {
        NO_FILL, INTEGRATION
    }

    void a(d.a type, String reason);

    void a();

    void b();

    void c();

    void a(c.a type);

    void d();

    void e();
}
