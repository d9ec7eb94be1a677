// Stand-in for Minecraft's player; a plain one is a client's.
package net.minecraft.world.entity.player

import java.util.UUID

open class Player(val name: String) {
    fun m_142081_(): UUID = UUID.nameUUIDFromBytes(name.toByteArray())
    fun m_5661_(message: Any, actionBar: Boolean) = println("$name: $message")
}
