// Stand-in for Minecraft's main class: starts the game with the mod as Fabric Loader does, then runs typed commands.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1007;
import net.minecraft.class_1041;
import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3887;
import net.minecraft.class_3966;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Main {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";

    /** A mixin's HEAD handler: the mixin instance and its method taking a CallbackInfo. */
    private record Handler(Object mixin, Method method, boolean cancellable) {}

    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();
    private static final List<IdentifiedLayer> HUD_LAYERS = new ArrayList<>();
    private static final List<ModMenuApi> MOD_MENU = new ArrayList<>();
    private static class_310 client;
    private static double mouseX, mouseY;

    private Main() {}

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        int width = 1280, height = 720;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = Path.of(args[i + 1]);
                case "--width" -> width = Integer.parseInt(args[i + 1]);
                case "--height" -> height = Integer.parseInt(args[i + 1]);
                default -> { }
            }
        }
        start(gameDir, width, height);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; client.running && (line = in.readLine()) != null; ) command(line);
    }

    // ── Start, as Fabric Loader and the game do it ──────────────────────────

    private static void start(Path gameDir, int width, int height) throws Exception {
        FabricLoader.getInstance().gameDir = gameDir;
        JsonObject mod = json("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) readMixins(config.getAsString());

        for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
        client = new class_310(new class_1041(openWindow(width, height), width, height, 2));
        client.fps = 60;
        for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        HudLayerRegistrationCallback.EVENT.invoker().register(new LayeredDrawerWrapper() {
            @Override public LayeredDrawerWrapper addLayer(IdentifiedLayer layer) {
                HUD_LAYERS.add(layer);
                return this;
            }
        });
        class_1007 playerRenderer = client.method_1561().field_4681;
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_6097, playerRenderer,
                feature -> playerRenderer.method_4046(cast(feature)), new class_5617.class_5618());
        for (Object entrypoint : entrypoints(mod, "modmenu")) MOD_MENU.add((ModMenuApi) entrypoint);

        // Quick-play into a world
        class_746 player = new class_746("Player", 0, 64, 0);
        player.method_24830(true);
        class_638 world = new class_638("plains");
        world.entities.add(player);
        client.joinWorld(world, player);
    }

    @SuppressWarnings("unchecked")
    private static <S, M> class_3887<S, M> cast(class_3887<?, ?> feature) { return (class_3887<S, M>) feature; }

    private static long openWindow(int width, int height) {
        // Unlike the game, no OpenGL context is requested, and without DISPLAY the null platform
        // lets GLFW start with no display at all.
        if (System.getenv("DISPLAY") == null) GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(width, height, "Minecraft* 1.21.4", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open a window");
        return handle;
    }

    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = resource(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = Main.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("Missing resource " + name);
        return in;
    }

    private static List<Object> entrypoints(JsonObject mod, String key) throws ReflectiveOperationException {
        List<Object> result = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(key)) return result;
        for (JsonElement name : entrypoints.getAsJsonArray(key))
            result.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        return result;
    }

    /** Reads each mixin class's @Mixin targets and @Inject(at = @At("HEAD")) methods with ASM. */
    private static void readMixins(String config) throws Exception {
        // Nothing is woven into bytecode as real Mixin does: each HEAD handler is only recorded in
        // HANDLERS under "TargetClass.method", and a target runs it only when its own code calls
        // inject.
        JsonObject json = json(config);
        String pkg = json.get("package").getAsString();
        for (String side : List.of("mixins", "client")) {
            if (!json.has(side)) continue;
            for (JsonElement name : json.getAsJsonArray(side)) {
                String className = pkg + "." + name.getAsString();
                ClassNode node = new ClassNode();
                try (InputStream in = resource(className.replace('.', '/') + ".class")) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                Class<?> mixinClass = Class.forName(className);
                // Handlers run on this one separately built object, not on the target instance as
                // woven code would, so any field a mixin keeps is shared by every target object.
                Object mixin = mixinClass.getDeclaredConstructor().newInstance();
                List<Type> targets = value(annotation(node.visibleAnnotations, node.invisibleAnnotations, MIXIN), "value");
                for (MethodNode method : node.methods) {
                    AnnotationNode inject = annotation(method.visibleAnnotations, method.invisibleAnnotations, INJECT);
                    if (inject == null) continue;
                    List<AnnotationNode> at = value(inject, "at");
                    if (!"HEAD".equals(value(at.get(0), "value")))
                        throw new IllegalStateException(className + "." + method.name + ": only @At(\"HEAD\") is applied here");
                    Boolean cancellable = value(inject, "cancellable");
                    // A handler must take exactly one CallbackInfo; real Mixin also accepts the
                    // target's arguments or CallbackInfoReturnable, which fail this lookup with
                    // NoSuchMethodException and stop start.
                    Method handler = mixinClass.getDeclaredMethod(method.name, CallbackInfo.class);
                    handler.setAccessible(true);
                    for (Type target : targets) {
                        // Selectors are matched as plain names, so one written with a descriptor
                        // or wildcard never meets a call to inject.
                        for (String targetMethod : List.<String>copyOf(value(inject, "method")))
                            HANDLERS.computeIfAbsent(target.getClassName() + "." + targetMethod, k -> new ArrayList<>())
                                    .add(new Handler(mixin, handler, Boolean.TRUE.equals(cancellable)));
                    }
                }
            }
        }
    }

    /** @Mixin is kept in the class file only, @Inject at run time too: both lists are read. */
    private static AnnotationNode annotation(List<AnnotationNode> visible, List<AnnotationNode> invisible, String desc) {
        for (List<AnnotationNode> annotations : List.of(visible == null ? List.<AnnotationNode>of() : visible,
                invisible == null ? List.<AnnotationNode>of() : invisible))
            for (AnnotationNode a : annotations) if (a.desc.equals(desc)) return a;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(AnnotationNode annotation, String name) {
        if (annotation.values != null)
            for (int i = 0; i + 1 < annotation.values.size(); i += 2)
                if (annotation.values.get(i).equals(name)) return (T) annotation.values.get(i + 1);
        return null;
    }

    /** Runs a stand-in target method's HEAD handlers; true when one cancelled, so the target returns. */
    public static boolean inject(Class<?> target, String method) {
        for (Handler handler : HANDLERS.getOrDefault(target.getName() + "." + method, List.of())) {
            CallbackInfo ci = new CallbackInfo(method, handler.cancellable());
            try {
                handler.method().invoke(handler.mixin(), ci);
            } catch (InvocationTargetException e) {
                // A checked exception from a handler surfaces wrapped in IllegalStateException,
                // where woven code would throw it unchanged.
                if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (ci.isCancelled()) return true;
        }
        return false;
    }

    // ── The game loop ───────────────────────────────────────────────────────

    private static void tick() {
        class_746 player = client.field_1724;
        if (player != null) {
            player.method_5773();
            class_315 options = client.field_1690;
            // Only these two bindings steer the player, giving 1, 0 or -1, with both held
            // cancelling to 0; the game's input also reads strafing, jumping and sneaking.
            player.field_6250 = (options.field_1894.method_1434() ? 1f : 0f) - (options.field_1881.method_1434() ? 1f : 0f);
            player.method_6027();
        }
        client.runTasks();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    private static void frame(PrintStream out) {
        class_332 context = new class_332(client, out);
        context.print(screenLine());
        if (client.field_1687 != null) client.field_1773.renderWorld(context);
        // HUD layers always see a partial tick of 1, where the game passes the frame's real
        // fraction.
        class_9779 tickCounter = new class_9779(1f);
        for (IdentifiedLayer layer : HUD_LAYERS) layer.render(context, tickCounter);
        if (client.field_1755 != null) client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 1f);
        context.finish();
    }

    /** The first line of a frame and of the state: the open screen's class, or none. */
    private static String screenLine() {
        class_437 screen = client.field_1755;
        return "screen " + (screen == null ? "none" : screen.getClass().getSimpleName());
    }

    private static void round() {
        tick();
        frame(null);
    }

    // ── Input ───────────────────────────────────────────────────────────────

    private static List<class_304> keyBindings() {
        return Stream.concat(Stream.of(client.field_1690.field_1839), KeyBindingHelper.REGISTERED.stream()).toList();
    }

    private static void press(int key) {
        class_3675.HELD.add(key);
        if (client.field_1755 != null) {
            client.field_1755.method_25404(key, 0, 0);
            return;
        }
        if (key == GLFW.GLFW_KEY_F1) client.field_1690.field_1842 = !client.field_1690.field_1842;
        if (key == GLFW.GLFW_KEY_ESCAPE && client.field_1687 != null) client.method_1507(new class_433(true));
        for (class_304 binding : keyBindings()) if (binding.boundCode() == key) binding.press();
    }

    private static void release(int key) {
        class_3675.HELD.remove(key);
        for (class_304 binding : keyBindings()) if (binding.boundCode() == key) binding.method_23481(false);
    }

    private static void click(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        if (client.field_1755 != null) {
            client.field_1755.method_25402(x, y, button);
            if (client.field_1755 != null) client.field_1755.method_25406(x, y, button);
        } else if (button == 0 && client.field_1765 instanceof class_3966 hit) {
            AttackEntityCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, hit.method_17782(), hit);
        }
    }

    private static void drag(double x1, double y1, double x2, double y2) {
        mouseX = x2;
        mouseY = y2;
        class_437 screen = client.field_1755;
        if (screen == null) return;
        // A whole drag is one press, one move and one release, while real input delivers many
        // cursor events between them.
        screen.method_25402(x1, y1, 0);
        screen.method_25403(x2, y2, 0, x2 - x1, y2 - y1);
        screen.method_25406(x2, y2, 0);
    }

    // ── Commands ────────────────────────────────────────────────────────────

    /** Runs one typed command line; one the game cannot read gets {@code ? LINE}. */
    public static void command(String line) {
        String[] a = line.trim().split("\\s+");
        if (line.isBlank() || a[0].startsWith("#")) return;
        try {
            if (!run(a, line.trim())) System.out.println("? " + line);
        } catch (NumberFormatException | IndexOutOfBoundsException | ReflectiveOperationException e) {
            System.out.println("? " + line);
        }
    }

    private static boolean run(String[] a, String line) throws ReflectiveOperationException {
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        if (player == null && List.of("pos", "yaw", "armor", "food", "equip", "effect", "creative", "ground", "collide",
                "block", "entity", "target", "time", "biome", "rain", "ping", "score").contains(a[0])) return false;
        switch (a[0]) {
            case "pos" -> player.method_30634(num(a[1]), num(a[2]), num(a[3]));
            case "yaw" -> player.method_36456((float) num(a[1]));
            case "armor" -> player.setArmor(Integer.parseInt(a[1]));
            case "food" -> player.method_7344().method_7580(Integer.parseInt(a[1]));
            case "equip" -> {
                class_1304 slot = class_1304.values()[List.of("head", "chest", "legs", "feet").indexOf(a[1])];
                player.method_5673(slot, a[2].equals("none") ? class_1799.field_8037
                        : new class_1799(a[2], Integer.parseInt(a[3]), Integer.parseInt(a[4])));
            }
            case "effect" -> {
                class_6880<class_1291> effect = effect(a[1]);
                if (a[2].equals("none")) player.method_6016(effect);
                else player.method_6092(new class_1293(effect, Integer.parseInt(a[2]), Integer.parseInt(a[3]), false, true, true));
            }
            case "creative" -> player.creative = onOff(a[1]);
            case "ground" -> player.method_24830(onOff(a[1]));
            case "collide" -> player.field_5976 = onOff(a[1]);
            case "block" -> world.solidBlocks.add(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
            case "entity" -> {
                class_1309 entity = new class_1309(a[1], num(a[2]), num(a[3]), num(a[4]));
                if (a.length > 5 && a[5].equals("glowing"))
                    entity.method_6092(new class_1293(class_1294.field_5912, -1, 0, false, true, true));
                world.entities.add(entity);
            }
            case "target" -> {
                if (a[1].equals("none")) client.field_1765 = new class_239(class_239.class_240.field_1333);
                else client.field_1765 = new class_3966(world.entities.stream()
                        .filter(e -> e.method_5820().equals(a[1])).findFirst().orElseThrow(IndexOutOfBoundsException::new));
            }
            case "time" -> world.timeOfDay = Long.parseLong(a[1]);
            case "biome" -> world.setBiome(a[1]);
            case "rain" -> world.raining = onOff(a[1]);
            case "fps" -> client.fps = Integer.parseInt(a[1]);
            case "ping" -> {
                if (a[1].equals("none")) client.method_1562().playerList.remove(player.method_5667());
                else client.method_1562().playerList.put(player.method_5667(), new class_640(Integer.parseInt(a[1])));
            }
            case "score" -> world.method_8428().setSidebarScore(a[1], a[2], Integer.parseInt(a[3]));
            case "key" -> {
                int key = class_3675.keyCode(a[1]);
                press(key);
                release(key);
            }
            case "hold" -> press(class_3675.keyCode(a[1]));
            case "release" -> release(class_3675.keyCode(a[1]));
            case "move" -> {
                mouseX = num(a[1]);
                mouseY = num(a[2]);
            }
            case "click" -> click(num(a[1]), num(a[2]), a.length > 3 && a[3].equals("right") ? 1 : 0);
            case "drag" -> drag(num(a[1]), num(a[2]), num(a[3]), num(a[4]));
            case "type" -> {
                String text = line.substring(line.indexOf(' ') + 1);
                for (char c : text.toCharArray()) if (client.field_1755 != null) client.field_1755.method_25400(c, 0);
            }
            case "modmenu" -> {
                for (ModMenuApi api : MOD_MENU) {
                    class_437 screen = api.getModConfigScreenFactory().create(client.field_1755);
                    if (screen != null) client.method_1507(screen);
                }
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0 && client.running; i--) round();
            }
            case "wait" -> {
                // Ticks and frames stay coupled, one round per 50 ms of wall time with the
                // remainder slept off: "wait 120" runs at start, +50 and +100, so three rounds,
                // whereas the game renders frames apart from its ticks.
                long start = System.nanoTime(), end = start + Long.parseLong(a[1]) * 1_000_000L;
                for (long next = start; next < end && client.running; next += 50_000_000L) {
                    GLFW.glfwPollEvents();
                    round();
                    long sleep = (next + 50_000_000L - System.nanoTime()) / 1_000_000L;
                    if (sleep > 0) sleepMillis(sleep);
                }
            }
            case "frame" -> frame(System.out);
            case "state" -> state();
            case "quit" -> client.method_1592();
            default -> { return false; }
        }
        return true;
    }

    private static double num(String s) { return Double.parseDouble(s); }

    private static boolean onOff(String s) {
        if (!s.equals("on") && !s.equals("off")) throw new NumberFormatException(s);
        return s.equals("on");
    }

    private static class_6880<class_1291> effect(String name) throws NoSuchFieldException {
        return switch (name) {
            case "speed" -> class_1294.field_5904;
            case "slow_falling" -> class_1294.field_5906;
            case "glowing" -> class_1294.field_5912;
            case "regeneration" -> class_1294.field_5924;
            case "poison" -> class_1294.field_5899;
            default -> throw new NoSuchFieldException(name);
        };
    }

    private static void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void state() {
        PrintStream out = System.out;
        out.println(screenLine());
        class_638 world = client.field_1687;
        class_746 p = client.field_1724;
        if (world == null || p == null) out.println("world none");
        else {
            out.println("world " + world.biome.method_40230().orElseThrow().method_29177().method_12832() + " time " + world.timeOfDay
                    + " rain " + world.raining);
            out.println(String.format(Locale.ROOT, "player pos %.2f %.2f %.2f last %.2f %.2f %.2f facing %s sprinting %b fall %.2f"
                            + " allowFlying %b flying %b food %d",
                    p.method_23317(), p.method_23318(), p.method_23321(), p.field_6014, p.field_6036, p.field_5969,
                    p.method_5735().method_10151(), p.method_5624(), p.field_6017,
                    p.method_31549().field_7478, p.method_31549().field_7479, p.method_7344().method_7586()));
            for (class_1293 effect : p.method_6026())
                out.println("effect " + effect.method_5579().method_40230().orElseThrow().method_29177().method_12832()
                        + " " + effect.method_5584() + " " + effect.method_5578());
        }
        out.println("options gamma " + client.field_1690.method_42473().method_41753() + " fov " + client.field_1690.method_41808().method_41753()
                + " hudHidden " + client.field_1690.field_1842);
        StringBuilder held = new StringBuilder("held");
        for (class_304 binding : keyBindings()) if (binding.method_1434()) held.append(' ').append(binding.method_1431());
        out.println(held);
        out.println("hitboxes " + (client.method_1561().method_3958() ? "on" : "off"));
        out.println("reloads " + client.field_1769.reloads);
        if (world != null) for (class_1297 e : world.method_18112())
            if (e != p) out.println(String.format(Locale.ROOT, "entity %s %.2f %.2f %.2f invisible %b",
                    e.method_5820(), e.method_23317(), e.method_23318(), e.method_23321(), e.method_5767()));
        client.method_1531().registered.forEach((id, texture) ->
                out.println("texture " + id + " " + texture.method_4525().method_4307() + "x" + texture.method_4525().method_4323()));
    }
}
