/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.selreto.linsaidi;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE ="com.selreto.linsaidi.permission.C2D_MESSAGE";
    }
}
