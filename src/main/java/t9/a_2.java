/*
 * Contract supplying an h_2 array, a Class object and another a_2.
 */
package t9;

import app.dispatch.h_2;

public interface a_2 {
    h_2[] a();

    Class<?> b();

    a_2 c();
}
