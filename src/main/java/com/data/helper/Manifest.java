/*
 * Holds one permission name as a constant that other code can refer to.
 */
package com.data.helper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.data.helper.permission.C2D_MESSAGE";
    }
}
