/*
 * Declares classifier and descriptor lookup by name and location, with a static helper that
 * supplies defaults for omitted arguments before delegating.
 */
package app.scope;

import java.util.Collection;
import java.util.Objects;

import app.scope.d_2;
import app.scope.i_2;
import p6.l_2;

public interface DescriptorScope {
    d7.h_2 getContributedClassifier(b8.f_2 name, k7.b_2 location);

    Collection<d7.k_2> getContributedDescriptors(d_2 kindFilter, l_2<? super b8.f_2, Boolean> nameFilter);

    final class Defaults {
        /**
         * Bit 1 of i replaces kindFilter with d_2.m and bit 2 replaces nameFilter with
         * i_2.a_2.a.k. For example, i = 3 overrides both, and i = 0 passes the caller's values
         * through.
         */
        public static Collection getContributedDescriptors(DescriptorScope self, d_2 kindFilter, l_2 nameFilter, int i, Object obj) {
            if ((i & 1) != 0) {
                kindFilter = d_2.m;
            }
            l_2 defaultFilter;
            if ((i & 2) != 0) {
                Objects.requireNonNull(i_2.a_6);
                defaultFilter = i_2.a_2.a.k;
            } else {
                defaultFilter = nameFilter;
            }
            return self.getContributedDescriptors(kindFilter, defaultFilter);
        }
    }
}
