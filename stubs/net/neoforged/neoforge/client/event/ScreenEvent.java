// Stand-in for NeoForge: events of the client's screens.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {

    public abstract static class Init extends ScreenEvent {

        /** Posted after a screen has been set up. */
        public static class Post extends Init {
        }
    }
}
