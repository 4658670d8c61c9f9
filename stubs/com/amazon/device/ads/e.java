// Stand-in for the Amazon ads SDK's ad type as its listener sees it (not rebuilt here); cl implements it.
package com.amazon.device.ads;

public interface e {
}
