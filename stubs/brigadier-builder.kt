// Stand-in for Brigadier's command builders, which are the command tree here.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import java.util.function.Predicate

abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>>(val name: String, val type: ((String) -> Any?)?) {
    val children = mutableListOf<ArgumentBuilder<S, *>>()
    var command: Command<S>? = null
    var requirement = Predicate<S> { true }
    fun then(child: ArgumentBuilder<S, *>) = apply { children += child } as T
    fun executes(command: Command<S>) = apply { this.command = command } as T
    fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement } as T
    /**
     * Matches exactly one word per node; Brigadier's argument types read from a StringReader and
     * may span words.
     */
    fun accepts(word: String, args: MutableMap<String, Any>): Boolean {
        val type = type ?: return word == name
        args[name] = runCatching { type(word) }.getOrNull() ?: return false
        return true
    }
}

class LiteralArgumentBuilder<S>(name: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>(name, null)

class RequiredArgumentBuilder<S, V>(name: String, type: (String) -> V) : ArgumentBuilder<S, RequiredArgumentBuilder<S, V>>(name, type)
