package com.quavolia.politics;

public final class Manifest {
	public static final class permission {
        /**
         * Fully qualified permission name under the com.quavolia.politics.us package prefix.
         */
        public static final java.lang.String C2D_MESSAGE = "com.quavolia.politics.us.permission.C2D_MESSAGE";
	}
}
