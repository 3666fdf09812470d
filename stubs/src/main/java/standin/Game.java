/*
 * Stand-in for the Minecraft client with Fabric Loader: loads the mod's entry points from
 * fabric.mod.json as the loader does, then plays the game's part for the actions typed on
 * standard input, one a line (the README lists them). With the argument datagen it runs the data
 * generator entry points instead.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Game {
    public static final CommandDispatcher<class_310> COMMANDS = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            datagen();
            return;
        }
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) act(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do \"" + line + "\": " + e);
            }
        }
    }

    /** Creates the mod's entry points of one kind by the class names fabric.mod.json gives. */
    static <T> List<T> entrypoints(String kind, Class<T> type) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<T> created = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            // Only plain class-name strings are read, whereas Fabric Loader also accepts object
            // entries with an adapter and value, which getAsString rejects here with an exception.
            created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }

    /** Initializes the mod, then joins a world as the local player. */
    public static void start() throws Exception {
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) entrypoint.onInitialize();
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) entrypoint.onInitializeClient();
        // The registry access is given as null, whereas Fabric passes a real CommandRegistryAccess
        // to each listener, so a command that builds arguments from it fails here.
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.registerCommands(COMMANDS, null));
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_1937();
        client.field_1724 = new class_746("me");
        client.field_1687.players.add(client.field_1724);
    }

    public static FabricDataGenerator datagen() throws Exception {
        Path output = FabricLoader.getInstance().getConfigDir().resolveSibling("generated");
        FabricDataGenerator generator = new FabricDataGenerator(output);
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        System.out.println("[DATAGEN] packs created: " + generator.packs.size());
        System.out.println("[DATAGEN] files written to " + output + ": " + written(output));
        return generator;
    }

    static List<Path> written(Path output) throws IOException {
        if (!Files.exists(output)) return List.of();
        try (Stream<Path> files = Files.walk(output)) {
            return files.filter(Files::isRegularFile).toList();
        }
    }

    /** Acts out one typed line. */
    public static void act(String line) {
        class_310 client = class_310.method_1551();
        class_746 me = client.field_1724;
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "key" -> {
                for (class_304 key : client.field_1690.keys) {
                    if (key.code == Character.toUpperCase(rest.charAt(0))) key.presses++;
                }
                tick();
            }
            case "tick" -> {
                for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) tick();
            }
            case "hold" -> me.mainHand = stack(words[1], Arrays.copyOfRange(words, 2, words.length));
            case "offhand" -> me.offhand = stack(words[1]);
            case "player" -> client.field_1687.players.add(new class_1657(rest));
            case "attack" -> {
                class_1297 target = player(rest);
                client.field_1765 = new class_239(class_239.class_240.ENTITY);
                for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners()) {
                    listener.attack(me, client.field_1687, class_1268.MAIN_HAND, target != null ? target : new class_1297(rest), client.field_1765);
                }
            }
            case "swing" -> {
                client.field_1690.field_1886.held = true;
                me.field_6251 = 0.1F;
                client.field_1765 = new class_239(class_239.class_240.field_1333);
                tick();
                client.field_1690.field_1886.held = false;
                me.field_6251 = 0;
            }
            case "use" -> UseItemCallback.EVENT.listeners().forEach(listener -> listener.useItem(me, client.field_1687, class_1268.MAIN_HAND));
            case "useblock" -> UseBlockCallback.EVENT.listeners().forEach(listener -> listener.useBlock(me, client.field_1687, class_1268.MAIN_HAND, new class_239(class_239.class_240.BLOCK)));
            case "health" -> me.health = Float.parseFloat(rest);
            case "glide" -> {
                me.gliding = true;
                me.velocity = new class_243(Double.parseDouble(words[1]), 0, Double.parseDouble(words[2]));
            }
            case "land" -> {
                me.gliding = false;
                me.velocity = new class_243(0, 0, 0);
            }
            case "disable" -> player(words[1]).shieldDisableSeconds = Float.parseFloat(words[2]);
            case "cooldown" -> {
                var items = player(words[1]).method_7357().items();
                if (words[2].equals("on")) items.add(class_1802.field_8255);
                else items.remove(class_1802.field_8255);
            }
            case "chat" -> chat(rest);
            case "clickchat" -> {
                for (int i = client.chat.size() - 1; i >= 0; i--) {
                    if (client.chat.get(i) instanceof class_5250 text && text.style().click() instanceof class_2558.class_10609 run) {
                        chat(run.command());
                        break;
                    }
                }
            }
            case "screen" -> client.screen.method_25394(new class_332(), 0, 0, 0);
            case "click" -> {
                if (client.screen.widgets.get(Integer.parseInt(rest)) instanceof class_4185 button) button.press();
            }
            case "type" -> client.screen.widgets.stream().filter(class_342.class::isInstance).findFirst().ifPresent(field -> ((class_342) field).type(rest));
            case "scroll" -> client.screen.method_25401(0, 0, 0, Double.parseDouble(rest));
            case "close" -> client.method_1507(null);
            default -> System.out.println("Unknown action: " + line);
        }
        client.runQueued();
    }

    /** One client tick: game time advances, shield disables count down, then the tick listeners and queued work run. */
    static void tick() {
        class_310 client = class_310.method_1551();
        client.field_1687.time++;
        for (class_1657 player : client.field_1687.players) {
            player.shieldDisableSeconds = Math.max(0, player.shieldDisableSeconds - 0.05F);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.afterTick(client));
        client.runQueued();
    }

    /** A chat line: a /command goes to the client commands, anything else is said in chat. */
    static void chat(String text) {
        class_746 me = class_310.method_1551().field_1724;
        if (!text.startsWith("/")) {
            // Said text is only shown in the local chat and printed, whereas the real client sends
            // it to the server.
            me.method_7353(class_2561.method_43470("<" + me.name + "> " + text), false);
            return;
        }
        try {
            COMMANDS.execute(text.substring(1), class_310.method_1551());
        } catch (IllegalArgumentException e) {
            me.method_7353(class_2561.method_43470(e.getMessage()), false);
        }
    }

    /** The player with that name, or the local player for "me"; null when no player has it. */
    static class_1657 player(String name) {
        return class_310.method_1551().field_1687.players.stream().filter(player -> player.name.equals(name)).findFirst().orElse(null);
    }

    /** A stack of the item with that id ("empty" for none), holding a potion of the effects named. */
    static class_1799 stack(String id, String... effects) {
        Object item = named(class_1802.class, id.equals("empty") ? "air" : id);
        class_1799 stack = new class_1799(item != null ? (class_1792) item : id.endsWith("_axe") ? new class_1743(id) : new class_1792(id));
        if (effects.length > 0) {
            List<class_1293> contents = new ArrayList<>();
            for (String effect : effects) {
                Object entry = named(class_1294.class, effect);
                contents.add(new class_1293(entry != null ? (class_6880) entry : new class_6880(effect)));
            }
            stack.components.put(class_9334.field_49651, new class_1844(contents));
        }
        return stack;
    }

    /** The constant of a stand-in list, such as the items, whose id is the one given. */
    static Object named(Class<?> list, String id) {
        try {
            for (Field field : list.getFields()) {
                if (String.valueOf(field.get(null)).equals(id)) return field.get(null);
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
