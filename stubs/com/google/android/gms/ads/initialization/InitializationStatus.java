// Stand-in for the Play services ads SDK: the start-up status (no ad adapters).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
