// Stand-in for Minecraft's Scoreboard (class_269): objectives, the sidebar and holders' scores.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, class_9015> holders = new LinkedHashMap<>();
    private final Map<class_266, Map<String, Integer>> scores = new HashMap<>();
    private class_266 sidebar;

    /**
     * Only the sidebar slot has an objective here; the game's Scoreboard keeps one for each
     * display slot.
     */
    public class_266 method_1189(class_8646 slot) { return slot == class_8646.field_45157 ? sidebar : null; }

    public Collection<class_9015> method_1178() { return holders.values(); }

    public class_9013 method_55430(class_9015 holder, class_266 objective) {
        Integer score = scores.getOrDefault(objective, Map.of()).get(holder.method_5820());
        return score == null ? null : () -> score;
    }

    /** The objective of that title, made the sidebar's, and the holder's score in it. */
    public void setSidebarScore(String title, String holder, int score) {
        sidebar = objectives.computeIfAbsent(title, class_266::new);
        holders.computeIfAbsent(holder, class_9015::method_55422);
        scores.computeIfAbsent(sidebar, objective -> new HashMap<>()).put(holder, score);
    }
}
