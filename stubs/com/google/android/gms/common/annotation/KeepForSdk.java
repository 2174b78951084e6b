// Stand-in for the support library's KeepForSdk marker annotation.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {}
