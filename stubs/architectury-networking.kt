// Stand-in for Architectury's packet context.
package dev.architectury.networking

object NetworkManager {
    fun interface PacketContext {
        fun queue(task: Runnable)
    }
}
