// Stand-in for Minecraft's server player.
package net.minecraft.server.level

import net.minecraft.world.entity.player.Player

class ServerPlayer(name: String) : Player(name)
