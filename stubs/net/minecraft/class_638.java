// Stand-in for Minecraft's ClientWorld (class_638): entities, solid blocks, biome, time, rain and scoreboard.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_638 extends class_1937 {
    private final class_269 scoreboard = new class_269();
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_2338> solidBlocks = new HashSet<>();
    public class_6880<class_1959> biome;
    public long timeOfDay;
    public boolean raining;

    public class_638(String biomeId) { setBiome(biomeId); }

    public void setBiome(String biomeId) {
        biome = new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", biomeId)), new class_1959());
    }

    public class_269 method_8428() { return scoreboard; }

    public Iterable<class_1297> method_18112() { return entities; }

    public class_6880<class_1959> method_23753(class_2338 pos) { return biome; }

    public long method_8532() { return timeOfDay; }

    /** No solid block in the box. */
    public boolean method_18026(class_238 box) {
        // Only the listed blocks, as full cubes, count here; the game also checks block shapes,
        // entities and the world border.
        for (class_2338 pos : solidBlocks) {
            if (box.method_994(new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1))) return false;
        }
        return true;
    }

    /** Tells the server the player leaves; the stand-in world has none, and the client drops the world. */
    public void method_8525() {}
}
