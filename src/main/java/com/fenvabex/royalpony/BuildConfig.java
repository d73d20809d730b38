package com.fenvabex.royalpony;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
