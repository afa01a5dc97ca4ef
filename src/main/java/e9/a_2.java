/*
 * Returns the one instance it was built with for every request, ignoring the argument.
 */
package e9;

import d9.f_2;
import d9.s_2;

public final class a_2 implements s_2.b_2 {
    public final s_2 a;

    public a_2(s_2 instance) {
        this.a = instance;
    }

    @Override
    public final s_2 a(f_2 request) {
        return this.a;
    }
}
