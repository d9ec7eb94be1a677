// Stand-in for Brigadier, Mojang's command library.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface Command<S> {
    @Throws(CommandSyntaxException::class)
    fun run(context: CommandContext<S>): Int
}

class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder<S>("")
    fun register(command: LiteralArgumentBuilder<S>) = root.then(command)
    @Throws(CommandSyntaxException::class)
    fun execute(input: String, source: S): Int {
        val args = HashMap<String, Any>()
        var node: ArgumentBuilder<S, *> = root
        for (word in input.split(" ")) {
            // Takes the first accepting child per word; Brigadier tries every child and keeps the
            // best parse.
            node = node.children.firstOrNull { it.requirement.test(source) && it.accepts(word, args) } ?: throw CommandSyntaxException("Unknown command at $word")
        }
        return (node.command ?: throw CommandSyntaxException("Incomplete command")).run(CommandContext(source, args))
    }
}
