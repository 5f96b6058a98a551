// Stand-in launcher: plays the game's part in starting the mod, in the working directory as
// the game directory. Each argument is a binding: name=defaultKey or name=defaultKey=currentKey.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.Arrays;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import ru.alnenix.kosmos.clientfix.KosmosClientFix;

public final class Main {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new KosmosClientFix(modBus);
        Minecraft.getInstance().options.keyMappings = Arrays.stream(args).map(arg -> {
            String[] keys = arg.split("=");
            KeyMapping mapping = new KeyMapping(keys[0], InputConstants.getKey(keys[1]));
            if (keys.length > 2) mapping.setKey(InputConstants.getKey(keys[2]));
            return mapping;
        }).toArray(KeyMapping[]::new);
        modBus.post(new FMLClientSetupEvent());
        // The title screen, then the next one.
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post());
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post());
    }
}
