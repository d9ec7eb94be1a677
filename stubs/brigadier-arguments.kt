// Stand-in for Brigadier's bool argument.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

object BoolArgumentType : (String) -> Boolean {
    /**
     * Bad words throw IllegalArgumentException, not Brigadier's CommandSyntaxException.
     */
    override fun invoke(word: String) = word.toBooleanStrict()
    @JvmStatic fun bool() = this
    @JvmStatic fun getBool(context: CommandContext<*>, name: String) = context.getArgument(name, Boolean::class.java)
}
