package so.kernel.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the host framework's kernel: the rules of a field or a segment, by event id.
 */
class EventRules {

    private final Map<Integer, List<RuleInterface>> byEvent = new HashMap<>();

    void add(RuleInterface rule, int event) {
        byEvent.computeIfAbsent(event, k -> new ArrayList<>()).add(rule);
    }

    void run(KernelEvent event) {
        for (RuleInterface rule : new ArrayList<>(byEvent.getOrDefault(event.getEventId(), List.of()))) {
            rule.execute(event);
        }
    }
}
