// Library internals that the decompiler merged into ConfigFragment.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// lines 326-350
        // Removes this fragment's subscriptions from the event bus
        EventBus bus = eventBus.bus;
        /**
         * Both maps change together under the bus lock. A subscriber that was never registered
         * only logs a warning.
         */
        synchronized (bus) {
            List subscribedTypes = bus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = bus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = (Subscription) subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                subscription.active = false;
                                subscriptions.remove(i);
                                // remove(i) shifts later entries down one, so i and size step back
                                // to recheck index i and stop at the shortened end.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                bus.typesBySubscriber.remove(this);
            } else {
                Log.w("EventBus", "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
