// Stand-in for the AdMob SDK (see README): the state of its initialisation.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
