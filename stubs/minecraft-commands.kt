// Stand-in for Minecraft's command source and builders.
package net.minecraft.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer

class CommandSourceStack(val server: MinecraftServer, val permission: Int, val entity: ServerPlayer?) {
    val replies = mutableListOf<String>()
    fun m_6761_(level: Int) = permission >= level
    fun m_81373_() = entity
    fun m_81375_() = entity ?: throw CommandSyntaxException("A player is required")
    /**
     * Only records the text, ignoring broadcast, which in Minecraft also tells operators.
     */
    fun m_81354_(message: TranslatableComponent, broadcast: Boolean) { replies += "$message" }
}

object Commands {
    @JvmStatic fun m_82127_(name: String) = LiteralArgumentBuilder<CommandSourceStack>(name)
    @JvmStatic fun <T> m_82129_(name: String, type: (String) -> T) = RequiredArgumentBuilder<CommandSourceStack, T>(name, type)
}
