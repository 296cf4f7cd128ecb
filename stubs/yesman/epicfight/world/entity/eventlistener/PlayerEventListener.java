// Stand-in for Epic Fight's PlayerEventListener.
package yesman.epicfight.world.entity.eventlistener;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class PlayerEventListener {
    private final Map<UUID, Listener<?>> listeners = new HashMap<>();

    public <T> void addEventListener(EventType<T> type, UUID uuid, Consumer<T> listener, int priority) {
        listeners.put(uuid, new Listener<>(type, listener, priority));
    }

    @SuppressWarnings("unchecked")
    public <T> void triggerEvents(EventType<T> type, T event) {
        listeners.values().stream().filter(listener -> listener.type() == type)
                .sorted(Comparator.comparingInt((Listener<?> listener) -> -listener.priority()))
                .forEach(listener -> ((Consumer<T>) listener.listener()).accept(event));
    }

    private record Listener<T>(EventType<T> type, Consumer<T> listener, int priority) {
    }

    public static class EventType<T> {
        public static final EventType<TakeDamageEvent.Attack> TAKE_DAMAGE_EVENT_ATTACK = new EventType<>();
    }
}
