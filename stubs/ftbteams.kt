// Stand-in for FTB Teams' API.
package dev.ftb.mods.ftbteams

import dev.ftb.mods.ftbteams.data.TeamManager
import java.util.UUID

object FTBTeamsAPI {
    @JvmStatic fun getPlayerTeam(player: UUID) = TeamManager.INSTANCE.playerTeams[player]
}
