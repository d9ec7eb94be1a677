// Stand-in for Architectury's networking; sends are handled here.
package dev.architectury.networking.simple

import dev.architectury.networking.NetworkManager
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

class MessageType(val decoder: (FriendlyByteBuf) -> BaseS2CMessage)

object SimpleNetworkManager {
    @JvmStatic fun create(namespace: String) = this
    fun registerS2C(id: String, decoder: (FriendlyByteBuf) -> BaseS2CMessage) = MessageType(decoder)
}

abstract class BaseS2CMessage {
    abstract fun getType(): MessageType
    abstract fun write(buf: FriendlyByteBuf)
    abstract fun handle(context: NetworkManager.PacketContext)
    /**
     * Handled here at once, not sent to a client as in Architectury.
     */
    fun sendTo(player: ServerPlayer) = getType().decoder(FriendlyByteBuf().also { write(it) }).handle { it.run() }
}
