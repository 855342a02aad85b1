package com.xg.pharaohcity.mi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
