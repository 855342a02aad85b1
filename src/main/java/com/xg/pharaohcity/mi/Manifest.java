/*
 * Holds a single permission-name string constant, nested in a permission class.
 */
package com.xg.pharaohcity.mi;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE="com.xg.mummyseekbody.mi.permission.MIPUSH_RECEIVE";
    }
}
