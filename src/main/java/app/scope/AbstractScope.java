/*
 * Base implementation of i_2 whose lookup methods return null or r_2.k, leaving subclasses to
 * override them. c and d build name sets on top of f: each asks f for descriptors with its own d_2
 * filter and z8.b_2.k, keeps only q0_2 results and gathers their d() values. Overriding f
 * therefore changes what both return.
 */
package app.scope;

import d7.k0_2;
import d7.q0_2;

import f6.r_2;
import app.scope.d_2;
import app.scope.i_2;
import p6.l_2;
import q6.h_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractScope implements i_2 {
    @Override
    public d7.h_2 e(b8.f_2 name, k7.b_2 location) {
        h_2.e(name, "name");
        h_2.e(location, "location");
        return null;
    }

    @Override
    public Collection<d7.k_2> f(d_2 kindFilter, l_2<? super b8.f_2, Boolean> nameFilter) {
        h_2.e(kindFilter, "kindFilter");
        h_2.e(nameFilter, "nameFilter");
        return r_2.k;
    }

    @Override
    public Set<b8.f_2> g() {
        return null;
    }

    @Override
    public Set<b8.f_2> c() {
        d_2 kindFilter = d_2.p;
        int flag = z8.d_2.a;
        Iterable descriptors = f(kindFilter, z8.b_2.k);
        // LinkedHashSet keeps the order in which f yields descriptors and drops repeated names, so
        // two descriptors sharing a name contribute one entry.
        LinkedHashSet<b8.f_2> names = new LinkedHashSet<>();
        for (Object descriptor : descriptors) {
            if (descriptor instanceof q0_2) {
                b8.f_2 name = ((q0_2) descriptor).d();
                h_2.d(name, "it.name");
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Collection<? extends q0_2> a(b8.f_2 name, k7.b_2 location) {
        h_2.e(name, "name");
        h_2.e(location, "location");
        return r_2.k;
    }

    @Override
    public Set<b8.f_2> d() {
        // Same collection as c, but with filter d_2.q instead of d_2.p.
        d_2 kindFilter = d_2.q;
        int flag = z8.d_2.a;
        Iterable descriptors = f(kindFilter, z8.b_2.k);
        LinkedHashSet<b8.f_2> names = new LinkedHashSet<>();
        for (Object descriptor : descriptors) {
            if (descriptor instanceof q0_2) {
                b8.f_2 name = ((q0_2) descriptor).d();
                h_2.d(name, "it.name");
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Collection<? extends k0_2> b(b8.f_2 name, k7.b_2 location) {
        h_2.e(name, "name");
        h_2.e(location, "location");
        return r_2.k;
    }
}
