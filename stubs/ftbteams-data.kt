// Stand-in for FTB Teams' teams; a team's id comes from its name.
package dev.ftb.mods.ftbteams.data

import dev.ftb.mods.ftbteams.event.TeamEvent
import java.util.UUID
import net.minecraft.server.MinecraftServer

enum class TeamType { PARTY; fun m_7912_() = name.lowercase() }

class TeamManager(@JvmField val server: MinecraftServer) {
    val playerTeams = HashMap<UUID, Team>()
    init { INSTANCE = this }
    companion object {
        const val FOLDER_NAME = "ftbteams"
        lateinit var INSTANCE: TeamManager
    }
}

class Team(@JvmField val manager: TeamManager, val displayName: String, val type: TeamType) {
    val id: UUID = UUID.nameUUIDFromBytes(displayName.toByteArray())
    val onlineMembers get() = manager.server.players.values.filter { manager.playerTeams[it.m_142081_()] == this }
    fun save() = TeamEvent.SAVED.listeners.forEach { it.accept(TeamEvent(this)) }
}
