// Stand-in for Minecraft's compound tag, of string lists.
package net.minecraft.nbt

class CompoundTag : LinkedHashMap<String, List<String>>()
