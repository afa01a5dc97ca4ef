package app.prefs;

import kotlin.jvm.functions.Function0;

public final class ActionPreference extends Preference {
    public final Function0 handler;
    // Only name1 and enabled1 are passed on to the base class.
    public ActionPreference(Function0 handler, String name, boolean enabled, String name1, boolean enabled1) {
        super(name1, enabled1);
        this.handler = handler;
    }

    @Override
    public long getValue() {
        // Reading the value runs the handler each time and never yields a stored value.
        this.handler.invoke();
        return -1;
    }
}
