/*
 * Hooks Game Stages events at highest priority so that team-typed stages live in FTB Teams data. A
 * stage's type comes from the per-stage config map, or from the default type when the stage is not
 * listed. For team types, adds and removals are mirrored into the team's data, which is then saved
 * and synced. Team-only types also cancel the player's own change.
 */
package jalmenix.events;

import dev.ftb.mods.ftbteams.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.data.Team;

import net.darkhax.gamestages.data.IStageData;
import net.darkhax.gamestages.event.GameStageEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import jalmenix.Configs;
import jalmenix.utils.StageTypes;
import jalmenix.utils.JalmeNixUtils;

@Mod.EventBusSubscriber
public class GameStagesEvents {

    private static StageTypes getType(String stage) {
        return Configs.TypePerStage.getOrDefault(stage, Configs.defaultStageType);
    }

    /**
     * Only a failed personal check is overridden, and only for a player in a team. A player who
     * already has the stage, or who has no team, keeps the original answer.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onStageCheck(GameStageEvent.Check event) {
        if (!event.hadStageOriginally()) {
            Player player = event.getPlayer();
            Team team = FTBTeamsAPI.getPlayerTeam(player.m_142081_());
            if (team != null) {
                IStageData data = JalmeNixUtils.getSidedTeamData(player, team);
                // A stage the player lacks personally is granted if the team has it
                event.setHasStage(data.hasStage(event.getStageName()));
            }
        }
    }

    /**
     * Team-only stages cancel the event even when the player has no team. In that case the stage
     * is stored nowhere.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onStageAdd(GameStageEvent.Add event) {
        StageTypes type = getType(event.getStageName());
        if (type.isTeam()) {
            Player player = event.getPlayer();
            Team team = FTBTeamsAPI.getPlayerTeam(player.m_142081_());
            if (team != null) {
                IStageData data = JalmeNixUtils.getTeamData(team);
                data.addStage(event.getStageName());
                team.save();
                JalmeNixUtils.syncAllData(team);
            }
            if (type.isTeamOnly()) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Mirrors onStageAdd: the team loses the stage, and for a team-only type the personal removal
     * is cancelled whether or not a team was found.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onStageRemove(GameStageEvent.Remove event) {
        StageTypes type = getType(event.getStageName());
        if (type.isTeam()) {
            Player player = event.getPlayer();
            Team team = FTBTeamsAPI.getPlayerTeam(player.m_142081_());
            if (team != null) {
                IStageData data = JalmeNixUtils.getTeamData(team);
                data.removeStage(event.getStageName());
                team.save();
                JalmeNixUtils.syncAllData(team);
            }
            if (type.isTeamOnly()) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * A clear names no stage, so the default type alone decides whether the team's whole stage set
     * is wiped. This handler runs at normal priority and never cancels the event.
     */
    @SubscribeEvent
    public static void onStageClear(GameStageEvent.Cleared event) {
        if (Configs.defaultStageType.isTeam()) {
            Player player = event.getPlayer();
            Team team = FTBTeamsAPI.getPlayerTeam(player.m_142081_());
            if (team != null) {
                IStageData data = JalmeNixUtils.getTeamData(team);
                data.clear();
                team.save();
                JalmeNixUtils.syncAllData(team);
            }
        }
    }

}
