/*
 * Pairs one subscriber object with one Destination. Equality needs the very same subscriber
 * instance (== on references) and equal Destinations, so two equal but distinct subscriber objects
 * give different subscriptions. active starts true and is volatile, so a change on one thread is
 * seen by others.
 */
package app.dispatch;

public final class Subscription {
    public final Object subscriber;
    public final Destination subscriberMethod;
    public volatile boolean active;

    public Subscription(Object subscriber, Destination subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Subscription)) {
            return false;
        }
        Subscription otherSubscription = (Subscription) other;
        if (this.subscriber != otherSubscription.subscriber || !this.subscriberMethod.equals(otherSubscription.subscriberMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.subscriber.hashCode() + this.subscriberMethod.method.hashCode();
    }
}
