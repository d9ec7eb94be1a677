/*
 * Resolves where stages live. It returns the server's per-team data in JalmeNixHandler.DATA, keyed
 * by team id, or the single client copy when the player is not a ServerPlayer. It also pushes one
 * team's stages to all its online members in one shared message.
 */
package jalmenix.utils;

import dev.ftb.mods.ftbteams.data.Team;

import net.darkhax.gamestages.data.IStageData;
import net.darkhax.gamestages.data.StageData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import jalmenix.JalmeNixHandler;
import jalmenix.network.SyncStagesPacket;

public class JalmeNixUtils {

    /**
     * The client's copy of its team's stages.
     */
    public static final IStageData CLIENT_DATA = new StageData();

    public static IStageData getTeamData(Team team) {
        return team == null ? null : JalmeNixHandler.DATA.get(team.getId());
    }

    public static IStageData getSidedTeamData(Player player, Team team) {
        return player instanceof ServerPlayer ? getTeamData(team) : CLIENT_DATA;
    }

    public static void syncAllData(Team team) {
        // A null team throws here, since getTeamData returns null for it.
        SyncStagesPacket packet = new SyncStagesPacket(getTeamData(team).getStages());
        for (ServerPlayer member : team.getOnlineMembers()) {
            packet.sendTo(member);
        }
    }

}
