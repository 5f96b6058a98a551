package ru.alnenix.kosmos.clientfix;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Клиентские исправления модпака.
 *
 * <p><b>Heracles:</b> на {@code FMLClientSetupEvent} вызывается
 * {@code HeraclesClient.init()} рефлексией, если мод установлен.
 *
 * <p><b>KeyLayout:</b> одноразовый набор биндингов модов, см. KeyLayout.java.
 */
@Mod("kosmos_client_fix")
public final class KosmosClientFix {

    public KosmosClientFix(IEventBus modBus) {
        // Слушатели вешаем только на клиенте.
        if (!FMLEnvironment.dist.isClient()) return;
        modBus.addListener(FMLClientSetupEvent.class, e -> initHeraclesClient());
        // KeyLayout listens for a client screen event, so like the Heracles listener it is
        // subscribed only on the client.
        KeyLayout.register();
    }

    /** {@code HeraclesClient.init()} рефлексией; мода нет на класспасе = тихий no-op. */
    private static void initHeraclesClient() {
        try {
            // ClassNotFoundException is caught first so a missing mod stays silent; other
            // reflection or linkage failures are logged.
            Class.forName("earth.terrarium.heracles.client.HeraclesClient").getMethod("init").invoke(null);
        } catch (ClassNotFoundException e) {
            // Heracles не установлен — нечего инициализировать.
        } catch (ReflectiveOperationException | LinkageError e) {
            System.err.println("[kosmos_client_fix] HeraclesClient.init() failed: " + e);
        }
    }
}
