/*
 * Nested class exposes a single permission-name string constant for code.
 */
package com.demo.recyclerviewwithsearch;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.street.ielts_speaking.permission.C2D_MESSAGE";
    }
}
