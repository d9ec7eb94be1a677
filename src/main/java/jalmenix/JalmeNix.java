/*
 * Loads config/jalmenix.properties from the working directory, then sets up the handler and
 * registers the stage sync packet.
 */
package jalmenix;

import java.nio.file.Path;

import net.minecraftforge.fml.common.Mod;

import jalmenix.network.SyncStagesPacket;

/**
 * The mod's start, constructed by Forge.
 */
@Mod("jalmenix")
public class JalmeNix {

    public JalmeNix() {
        Configs.load(Path.of("config", "jalmenix.properties"));
        JalmeNixHandler.init();
        SyncStagesPacket.register();
    }

}
