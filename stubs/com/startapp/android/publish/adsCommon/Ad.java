// Stand-in for the StartApp SDK's ad type as its listener sees it (not rebuilt here); StartAppAd extends it.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
