// Stand-in for Architectury's player events.
package dev.architectury.event.events.common

import dev.architectury.event.Event
import net.minecraft.server.level.ServerPlayer

object PlayerEvent {
    @JvmField val PLAYER_JOIN = Event<PlayerJoin>()
    fun interface PlayerJoin {
        fun join(player: ServerPlayer)
    }
}
