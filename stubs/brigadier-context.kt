// Stand-in for Brigadier's command context.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, val args: Map<String, Any>) {
    /**
     * Unchecked cast here; Brigadier throws IllegalArgumentException on a wrong type.
     */
    fun <V> getArgument(name: String, type: Class<V>) = args.getValue(name) as V
}
