// Stand-in for Minecraft's packet buffer; values are read back in the order written.
package net.minecraft.network

class FriendlyByteBuf {
    private val values = java.util.ArrayDeque<Any>()
    fun writeInt(value: Int) = values.add(value)
    fun readInt() = values.poll() as Int
    fun m_130070_(text: String) = apply { values.add(text) }
    fun m_130277_() = values.poll() as String
}
