/*
 * Scans a class and then its superclasses by reflection for public one-argument methods annotated
 * with Subscribe, and turns each one into a Destination. The scan state is a FindState borrowed
 * from a four-slot pool by getFindState. Repeated findUsingReflectionInSingleClass and
 * moveToSuperclass calls fill it, and getMethodsAndRelease returns it after copying out the result
 * and resetting it. The scan must go from subclass upward: a superclass method with the same name
 * and event type is then rejected as overridden, while a superclass-first scan would keep both.
 */
package app.dispatch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.info.SubscriberInfo;

public class SubscriberFinder {
    public static final Map<Class<?>, List<Destination>> METHOD_CACHE = new ConcurrentHashMap();
    /**
     * Holds up to four idle FindState objects and is locked on the array itself for every access.
     * A null slot is free; a non-null slot holds a state ready to lend.
     */
    public static final FindState[] FIND_STATE_POOL = new FindState[4];

    /**
     * Working state for one scan. Only the borrowing thread touches it between getFindState and
     * getMethodsAndRelease, so its plain collections need no lock.
     */
    public static class FindState {
        public boolean skipSuperClasses;
        public Class<?> subscriberClass;
        /**
         * The value is the first Method seen for an event type. Once a second method with that
         * event type arrives, the value becomes this FindState as a marker, which is why the map
         * holds Object.
         */
        public final Map<Class, Object> anyMethodByEventType = new HashMap();
        public final StringBuilder methodKeyBuilder = new StringBuilder(128);
        public final List<Destination> subscriberMethods = new ArrayList();
        /**
         * Maps the key "methodName>eventTypeName" to the most derived declaring class accepted so
         * far for that signature.
         */
        public final Map<String, Class> subscriberClassByMethodKey = new HashMap();
        public SubscriberInfo subscriberInfo;

        public FindState() {
        }

        /**
         * The first method for an event type is accepted without building a key. On the second,
         * the earlier method is registered by signature first and replaced by the marker, so later
         * methods skip that step. Example: Sub.onEvent(Foo) returns true at once.
         * Super.onEvent(Foo) then registers "onEvent>Foo"→Sub, and its own check finds Sub not
         * assignable from Super, so it returns false.
         */
        public boolean checkAdd(Method method, Class<?> eventType) {
            Object existing = this.anyMethodByEventType.put(eventType, method);
            if (existing == null) {
                return true;
            }
            if (existing instanceof Method) {
                if (checkAddWithMethodSignature((Method) existing, eventType)) {
                    this.anyMethodByEventType.put(eventType, this);
                } else {
                    throw new IllegalStateException();
                }
            }
            return checkAddWithMethodSignature(method, eventType);
        }

        public final boolean checkAddWithMethodSignature(Method method, Class<?> eventType) {
            // One builder is reused for every key, so its text must be cleared before each new
            // key.
            this.methodKeyBuilder.setLength(0);
            this.methodKeyBuilder.append(method.getName());
            StringBuilder sb = this.methodKeyBuilder;
            sb.append('>');
            sb.append(eventType.getName());
            String methodKey = this.methodKeyBuilder.toString();
            Class<?> methodClass = method.getDeclaringClass();
            Class<?> methodClassOld = this.subscriberClassByMethodKey.put(methodKey, methodClass);
            // Accepts an unseen signature, or one whose stored class is the same class as or a
            // superclass of this method's class, meaning this method is the more derived one.
            if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
                return true;
            }
            // put has already overwritten the entry, so the earlier, more derived class is written
            // back before rejecting.
            this.subscriberClassByMethodKey.put(methodKey, methodClassOld);
            return false;
        }

        /**
         * A null subscriberClass tells the caller to stop. That happens at once when
         * skipSuperClasses is set, and also when the superclass name starts with java., javax. or
         * android., so platform classes are not scanned.
         */
        public void moveToSuperclass() {
            if (this.skipSuperClasses) {
                this.subscriberClass = null;
                return;
            }
            this.subscriberClass = this.subscriberClass.getSuperclass();
            String clazzName = this.subscriberClass.getName();
            if (clazzName.startsWith("java.") || clazzName.startsWith("javax.") || clazzName.startsWith("android.")) {
                this.subscriberClass = null;
            }
        }
    }

    /**
     * The list is copied before it is cleared, because it belongs to the pooled state. Every field
     * is reset so the next borrower starts empty. If all four slots are taken, the state is simply
     * not kept.
     */
    public final List<Destination> getMethodsAndRelease(FindState findState) {
        List<Destination> subscriberMethods = new ArrayList(findState.subscriberMethods);
        findState.subscriberMethods.clear();
        findState.anyMethodByEventType.clear();
        findState.subscriberClassByMethodKey.clear();
        findState.methodKeyBuilder.setLength(0);
        findState.subscriberClass = null;
        findState.skipSuperClasses = false;
        findState.subscriberInfo = null;
        synchronized (FIND_STATE_POOL) {
            int i = 0;
            while (i < 4) {
                if (FIND_STATE_POOL[i] == null) {
                    FIND_STATE_POOL[i] = findState;
                    break;
                }
                i++;
            }
        }
        return subscriberMethods;
    }

    /**
     * Nulls the slot it takes so no other thread can get the same object. When every slot is empty
     * it allocates a new state, which can later fill a slot on release.
     */
    public final FindState getFindState() {
        synchronized (FIND_STATE_POOL) {
            for (int i = 0; i < 4; i++) {
                FindState state = FIND_STATE_POOL[i];
                if (state != null) {
                    FIND_STATE_POOL[i] = null;
                    return state;
                }
            }
            return new FindState();
        }
    }

    /**
     * Looks at the current subscriberClass only. If getDeclaredMethods throws, getMethods is used
     * instead; it already includes inherited public methods, so skipSuperClasses makes
     * moveToSuperclass end the walk.
     */
    public final void findUsingReflectionInSingleClass(FindState findState) {
        Method[] methods;
        try {
            methods = findState.subscriberClass.getDeclaredMethods();
        } catch (Throwable th) {
            methods = findState.subscriberClass.getMethods();
            findState.skipSuperClasses = true;
        }
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            // Public methods that are not abstract, static, bridge or synthetic
            if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // The single parameter's type is the event type the method receives.
                if (parameterTypes.length == 1) {
                    Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                    if (subscribeAnnotation != null) {
                        Class<?> eventType = parameterTypes[0];
                        // A method rejected as overridden by an already scanned subclass adds
                        // nothing. An accepted one keeps the annotation's thread mode, priority
                        // and sticky flag.
                        if (findState.checkAdd(method, eventType)) {
                            ThreadMode threadMode = subscribeAnnotation.threadMode();
                            findState.subscriberMethods.add(new Destination(method, eventType, threadMode, subscribeAnnotation.priority(), subscribeAnnotation.sticky()));
                        }
                    }
                }
            }
        }
    }

    public SubscriberFinder(List<Object> list, boolean sIgnoreGeneratedIndex, boolean sStrictMethodVerification) {
    }
}
