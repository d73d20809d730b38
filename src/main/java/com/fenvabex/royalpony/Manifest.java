/*
 * Exposes one permission-name string constant, scoped under the app's package name.
 */
package com.fenvabex.royalpony;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenvabex.royalpony.permission.C2D_MESSAGE";
    }
}
