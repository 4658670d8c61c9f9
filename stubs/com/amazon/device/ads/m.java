// Stand-in for the Amazon ads SDK's ad error (not rebuilt here): carries no details.
package com.amazon.device.ads;

public class m {
}
