// Stand-in for the Amazon ads SDK's ad listener (not rebuilt here): the callbacks AmazonAds overrides.
package com.amazon.device.ads;

public interface p {
    void a(e ad, w properties);

    void a(e ad, m error);

    void a(e ad);

    void b(e ad);

    void c(e ad);
}
