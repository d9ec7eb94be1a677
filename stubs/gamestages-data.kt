// Stand-in for Game Stages' stage data.
package net.darkhax.gamestages.data

import net.minecraft.nbt.CompoundTag

interface IStageData {
    val stages: MutableSet<String>
    fun addStage(stage: String) { stages += stage }
    fun removeStage(stage: String) { stages -= stage }
    fun hasStage(stage: String) = stage in stages
    fun clear() = stages.clear()
    fun readFromNBT(tag: CompoundTag) = clear().also { stages += tag["Stages"].orEmpty() }
    fun writeToNBT() = CompoundTag().apply { put("Stages", stages.toList()) }
}

class StageData : IStageData {
    override val stages = LinkedHashSet<String>()
}
