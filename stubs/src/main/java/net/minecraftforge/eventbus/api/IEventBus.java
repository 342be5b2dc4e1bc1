// Stand-in for the host's Forge event bus, not the host itself.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * register(Object) subscribes the object's public @SubscribeEvent methods (inherited ones too),
 * register(Class) the class's public static ones. post(event) calls every handler whose parameter
 * type the event is an instance of, by priority; once the event is cancelled, only the handlers
 * that receive cancelled events still run. post returns whether the event ended up cancelled.
 */
public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        return new Bus();
    }

    final class Bus implements IEventBus {
        private record Listener(Object owner, Method method, Class<?> type, SubscribeEvent info) {}

        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class;
            Class<?> type = statics ? (Class<?>) target : target.getClass();
            for (Method m : type.getMethods()) {
                SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
                if (info == null || Modifier.isStatic(m.getModifiers()) != statics) {
                    continue;
                }
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
                }
                m.setAccessible(true);
                listeners.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], info));
            }
        }

        @Override
        public boolean post(Event event) {
            List<Listener> matching = new ArrayList<>();
            for (Listener l : listeners) {
                if (l.type.isInstance(event)) {
                    matching.add(l);
                }
            }
            matching.sort(Comparator.comparing(l -> l.info.priority()));
            for (Listener l : matching) {
                if (event.isCanceled() && !l.info.receiveCanceled()) {
                    continue;
                }
                try {
                    l.method.invoke(l.owner, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException r) {
                        throw r;
                    }
                    if (cause instanceof Error err) {
                        throw err;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return event.isCanceled();
        }
    }
}
