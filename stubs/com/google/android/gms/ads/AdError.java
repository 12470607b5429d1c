// Stand-in for the AdMob SDK (see README): an ad's error.
package com.google.android.gms.ads;

/**
 * AdMob's AdError carries a code, message and domain; this one carries none.
 */
public class AdError {
}
