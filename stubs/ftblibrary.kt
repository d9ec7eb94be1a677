// Stand-in for FTB Library's SNBT files: a line a list, its name then its words.
package dev.ftb.mods.ftblibrary.snbt

import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.nbt.CompoundTag

object SNBT {
    /**
     * Missing file throws here; FTB Library's read returns null.
     */
    @JvmStatic fun read(file: Path) = CompoundTag().apply { Files.readAllLines(file).map { it.split(" ") }.forEach { put(it[0], it.drop(1)) } }
    @JvmStatic fun write(file: Path, tag: CompoundTag) {
        Files.createDirectories(file.parent)
        Files.write(file, tag.map { (key, list) -> (listOf(key) + list).joinToString(" ") })
    }
}
