// Stand-in for the Heracles quests mod: its client init only says that it ran.
package earth.terrarium.heracles.client;

public final class HeraclesClient {
    public static void init() {
        System.out.println("[heracles] client init");
    }
}
