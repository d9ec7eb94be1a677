// Stand-in for Minecraft's player argument.
package net.minecraft.commands.arguments

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.commands.CommandSourceStack

object EntityArgument {
    /**
     * Names only; Minecraft also accepts target selectors.
     */
    @JvmStatic fun m_91466_() = { name: String -> name }
    @JvmStatic fun m_91474_(context: CommandContext<CommandSourceStack>, name: String) =
        context.source.server.players[context.getArgument(name, String::class.java)] ?: throw CommandSyntaxException("No player was found")
}
