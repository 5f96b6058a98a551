package ru.alnenix.kosmos.clientfix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Одноразовый набор биндингов: перечисленным в {@link #CHANGES} биндингам
 * назначается заданная кнопка. Биндинги, уже изменённые пользователем, не
 * трогаются; повторный запуск с тем же {@link #LAYOUT} — no-op.
 *
 * <p>Применение — по первому событию {@code ScreenEvent.Init.Post} с
 * {@code LOWEST} приоритетом.
 */
final class KeyLayout {

    /** Версия набора; сохраняется в файле-маркере и сравнивается при запуске. */
    static final int LAYOUT = 1;

    /**
     * Имя биндинга → желаемая кнопка в формате vanilla key-name
     * ("key.keyboard.x"); "" = без кнопки.
     */
    static final Map<String, String> CHANGES = new LinkedHashMap<>();

    static {
        CHANGES.put("key.saveToolbarActivator", "");
        CHANGES.put("gui.xaero_waypoints_key", "");
        CHANGES.put("key.kubejs.kubedex", "");
        CHANGES.put("iris.keybind.reload", "");
        CHANGES.put("key.mute_microphone", "");
        CHANGES.put("key.voice_chat_group", "");
        CHANGES.put("key.hide_icons", "");
        CHANGES.put("key.disable_voice_chat", "");
        // This is the only entry that assigns a key; every other entry removes one.
        CHANGES.put("key.voice_chat", "key.keyboard.i");
        CHANGES.put("key.mekanism.head_mode", "");
        CHANGES.put("key.mekanism.feet_mode", "");
    }

    private static boolean done;

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void register() {
        try {
            // Looked up by name; if the class is absent, the error is caught below and only
            // logged, so the mod still loads.
            Class evt = Class.forName("net.neoforged.neoforge.client.event.ScreenEvent$Init$Post");
            Consumer handler = e -> onScreen();
            // LOWEST priority runs this after other listeners of the same screen event; false
            // skips cancelled events.
            NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, evt, handler);
        } catch (ReflectiveOperationException | LinkageError e) {
            System.err.println("[kosmos_client_fix] key layout: cannot subscribe: " + e);
        }
    }

    /** Event handler: runs once per session; every failure is caught and logged here. */
    private static void onScreen() {
        // The flag is set before any work, so a failure is not retried until the next launch.
        if (done) return;
        done = true;
        Path marker = FMLPaths.CONFIGDIR.get().resolve("sample-kosmos-keys.txt");
        try {
            // The set is applied only when the marker is missing or holds a different number;
            // raising LAYOUT re-runs it on existing installs.
            if (Files.exists(marker)
                    && Files.readString(marker, StandardCharsets.UTF_8).trim().equals(String.valueOf(LAYOUT))) return;
            int changed = apply();
            // The marker is written only after apply() returns, so an exception leaves no marker
            // and the set is tried again on the next launch.
            Files.writeString(marker, LAYOUT + "\n", StandardCharsets.UTF_8);
            System.out.println("[kosmos_client_fix] key layout " + LAYOUT + " applied: " + changed + " bindings changed");
        } catch (Exception | LinkageError e) {
            System.err.println("[kosmos_client_fix] key layout failed: " + e);
        }
    }

    /**
     * @return число изменённых биндингов; меняются только биндинги, у которых
     *         {@code isDefault()} истинно.
     */
    private static int apply() throws Exception {
        Class<?> minecraftCls = Class.forName("net.minecraft.client.Minecraft");
        Object minecraft = minecraftCls.getMethod("getInstance").invoke(null);
        Object options = minecraftCls.getField("options").get(minecraft);
        Object[] mappings = (Object[]) options.getClass().getField("keyMappings").get(options);

        Class<?> keyMappingCls = Class.forName("net.minecraft.client.KeyMapping");
        Class<?> inputCls = Class.forName("com.mojang.blaze3d.platform.InputConstants");
        Class<?> keyCls = Class.forName("com.mojang.blaze3d.platform.InputConstants$Key");
        Method getName = keyMappingCls.getMethod("getName");
        Method isDefault = keyMappingCls.getMethod("isDefault");
        Method setKey = keyMappingCls.getMethod("setKey", keyCls);
        Method getKey = inputCls.getMethod("getKey", String.class);
        Field unknown = inputCls.getField("UNKNOWN");

        int changed = 0;
        for (Object m : mappings) {
            // Bindings absent from CHANGES give null and are left alone.
            String target = CHANGES.get(getName.invoke(m));
            // target "" = кнопку снимают (InputConstants.UNKNOWN) — тоже изменение.
            if (target != null && (boolean) isDefault.invoke(m)) {
                // An empty target unbinds the key; any other name is resolved through
                // InputConstants.getKey.
                setKey.invoke(m, target.isEmpty() ? unknown.get(null) : getKey.invoke(null, target));
                changed++;
            }
        }
        // Перестроить карту кнопок и сохранить options.txt.
        keyMappingCls.getMethod("resetMapping").invoke(null);
        options.getClass().getMethod("save").invoke(options);
        return changed;
    }

    private KeyLayout() {
    }
}
