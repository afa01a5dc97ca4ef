/*
 * Exposes one shared AppConfig through AppEventBus.instance, and its register method hands
 * subscribers to the default EventBus that it holds.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder of the app's one EventBus.
 */
public final class AppConfig {

    public final EventBus bus = EventBus.getDefault();

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public static final class AppEventBus {
        /**
         * Built when the AppEventBus class is first initialized.
         */
        public static final AppConfig instance = new AppConfig();
    }

}
