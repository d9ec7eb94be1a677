/*
 * Keeps each team's stage data in memory, keyed by team id, and follows team events. Creating a
 * team adds empty data and deleting it drops the entry. Loading reads the data from an SNBT file
 * under the teams folder, and saving writes it back there. When a player joins, their team's
 * stages are sent to them in a SyncStagesPacket.
 */
package jalmenix;

import dev.architectury.event.events.common.PlayerEvent;
import dev.ftb.mods.ftblibrary.snbt.SNBT;
import dev.ftb.mods.ftbteams.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.data.Team;
import dev.ftb.mods.ftbteams.data.TeamManager;
import dev.ftb.mods.ftbteams.event.TeamEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.darkhax.gamestages.data.IStageData;
import net.darkhax.gamestages.data.StageData;
import net.minecraft.server.level.ServerPlayer;

import jalmenix.network.SyncStagesPacket;
import jalmenix.utils.JalmeNixUtils;

public class JalmeNixHandler {

    /**
     * Shared with the rest of the mod. A team with no entry here is skipped by onTeamSave, so
     * nothing is written for it.
     */
    public static final Map<UUID, IStageData> DATA = new HashMap<>();

    /**
     * Team data only reaches DATA through the handlers registered here, so this must run before
     * teams load for saved stages to be read.
     */
    public static void init() {
        TeamEvent.LOADED.register(JalmeNixHandler::onTeamLoad);
        TeamEvent.SAVED.register(JalmeNixHandler::onTeamSave);
        TeamEvent.CREATED.register(JalmeNixHandler::onTeamCreation);
        TeamEvent.DELETED.register(JalmeNixHandler::onTeamDeletion);

        PlayerEvent.PLAYER_JOIN.register(JalmeNixHandler::onPlayerJoin);
    }

    private static void onPlayerJoin(ServerPlayer player) {
        syncData(player, FTBTeamsAPI.getPlayerTeam(player.m_142081_()));
    }

    private static void onTeamCreation(TeamEvent event) {
        DATA.put(event.getTeam().getId(), new StageData());
    }

    private static void onTeamDeletion(TeamEvent event) {
        DATA.remove(event.getTeam().getId());
    }

    private static void onTeamLoad(TeamEvent event) {
        Team team = event.getTeam();
        Path directory = team.manager.server.m_129843_(TeamManager.FOLDER_NAME);
        // Layout is jalmenix/<team type>/<team id>.snbt inside the teams folder. onTeamSave
        // must build the same path.
        Path file = directory.resolve("jalmenix/" + team.getType().m_7912_() + "/" + team.getId() + ".snbt");

        // A team without a saved file still gets an empty entry, so later lookups and saves find
        // data for it.
        IStageData teamData = new StageData();
        if (Files.exists(file)) {
            teamData.readFromNBT(SNBT.read(file));
        }

        DATA.put(team.getId(), teamData);
    }

    private static void onTeamSave(TeamEvent event) {
        Team team = event.getTeam();
        IStageData teamData = DATA.get(team.getId());
        if (teamData != null) {
            Path directory = team.manager.server.m_129843_(TeamManager.FOLDER_NAME);
            SNBT.write(directory.resolve("jalmenix/" + team.getType().m_7912_() + "/" + team.getId() + ".snbt"), teamData.writeToNBT());
        }
    }

    /**
     * Sends nothing when getTeamData returns null for the team.
     */
    private static void syncData(ServerPlayer player, Team team) {
        IStageData info = JalmeNixUtils.getTeamData(team);
        if (info != null) {
            new SyncStagesPacket(info.getStages()).sendTo(player);
        }
    }

}
