// Stand-in for Minecraft's server.
package net.minecraft.server

import java.nio.file.Path
import net.minecraft.server.level.ServerPlayer

class MinecraftServer(val world: Path) {
    val players = LinkedHashMap<String, ServerPlayer>()
    fun m_129843_(folder: String): Path = world.resolve(folder)
}
