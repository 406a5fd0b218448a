// Stand-in for Minecraft's PlayerEntityModel (class_591): its named parts.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class class_591 {
    private final Map<String, class_630> parts = Stream.of("head", "body", "left_arm", "right_arm", "left_leg", "right_leg", "cloak")
            .collect(Collectors.toMap(Function.identity(), class_630::new));

    public Optional<class_630> method_62104(String name) { return Optional.ofNullable(parts.get(name)); }
}
