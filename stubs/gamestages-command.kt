// Stand-in for Game Stages' stage argument, one word.
package net.darkhax.gamestages.command

import com.mojang.brigadier.context.CommandContext

class StageArgumentType : (String) -> String {
    override fun invoke(word: String) = word
    companion object {
        @JvmStatic fun getStage(context: CommandContext<*>, name: String): String = context.getArgument(name, String::class.java)
    }
}
