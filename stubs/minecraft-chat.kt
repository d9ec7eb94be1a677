// Stand-in for Minecraft's translated text.
package net.minecraft.network.chat

class TranslatableComponent(val key: String, vararg val args: Any) {
    override fun toString() = key + args.toList()
}
