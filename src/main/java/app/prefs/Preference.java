/*
 * Abstract base for a named setting whose numeric value starts at -1 and is computed by subclasses
 * in getValue; toString returns the name.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public abstract class Preference {
    public final boolean enabled;
    public final String name;
    public long value;
    public PreferenceState state;

    public Preference(String name, boolean enabled) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.value = -1;
    }

    public abstract long getValue();
    @Override
    public String toString() {
        return this.name;
    }
}
