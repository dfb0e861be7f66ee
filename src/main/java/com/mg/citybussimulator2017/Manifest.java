/*
 * Exposes the app's custom cloud-message permission name as a compile-time string constant.
 */
package com.mg.citybussimulator2017;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.mg.citybussimulator2017.permission.C2D_MESSAGE";
    }
}
