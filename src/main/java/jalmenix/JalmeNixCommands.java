/*
 * Registers a gamestage command tree whose team subcommands read or change a stage set kept per
 * team. addTeam and removeTeam take a target player, a stage and an optional boolean silent
 * argument. infoTeam takes an optional target. Each handler finds the target's team and reads its
 * data through JalmeNixUtils.getTeamData. For changes, it saves the team and syncs the data before
 * sending any messages.
 */
package jalmenix;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.ftb.mods.ftbteams.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.data.Team;

import java.util.stream.Collectors;

import net.darkhax.gamestages.command.StageArgumentType;
import net.darkhax.gamestages.data.IStageData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import jalmenix.utils.JalmeNixUtils;

@Mod.EventBusSubscriber
public class JalmeNixCommands {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("gamestage");

        // Each change command gets two executors: one runs when silent is left out and one when it
        // is given. The silent flag passed to changeStages therefore tells it whether that
        // argument exists in the context.
        addSilentTeamStageCommand(command, "addTeam", 2, ctx -> changeStages(ctx, true, false),  ctx -> changeStages(ctx, true, true));
        addSilentTeamStageCommand(command, "removeTeam", 2, ctx -> changeStages(ctx, false, false), ctx -> changeStages(ctx, false, true));
        // The executor that has a target reads it from the arguments. The bare form reports on the
        // command source instead.
        addTeamCommand(command, "infoTeam", 0, ctx -> getStagesInfo(ctx, true), ctx -> getStagesInfo(ctx, false));

        event.getDispatcher().register(command);
    }

    /**
     * Builds key, then target, then stage, with an optional silent node after stage. The stage
     * node runs command and the silent node runs silent. The whole branch is gated by the requires
     * check with the given permissions value (2 for the change commands here).
     */
    private static LiteralArgumentBuilder<CommandSourceStack> addSilentTeamStageCommand(LiteralArgumentBuilder<CommandSourceStack> root, String key, int permissions, Command<CommandSourceStack> command, Command<CommandSourceStack> silent){
		return root.then(Commands.m_82127_(key).requires(sender -> sender.m_6761_(permissions))
				.then(Commands.m_82129_("target", EntityArgument.m_91466_())
						.then(Commands.m_82129_("stage", new StageArgumentType())
								.executes(command)
								.then(Commands.m_82129_("silent", BoolArgumentType.bool()).executes(silent)
								)
						)
				)
		);
	}
	
	private static LiteralArgumentBuilder<CommandSourceStack> addTeamCommand(LiteralArgumentBuilder<CommandSourceStack> root, String key, int permissions, Command<CommandSourceStack> command, Command<CommandSourceStack>commandNoPlayer){
		return root.then(Commands.m_82127_(key).requires(sender -> sender.m_6761_(permissions))
				.executes(commandNoPlayer)
				.then(Commands.m_82129_("target", EntityArgument.m_91466_())
						.executes(command)
				)
		);
	}
	
	/**
	 * Joins the team's stages with ", " so stages a and b print as "a, b". An empty string selects
	 * the empty-message key. A target without a team gets no message, and 0 is returned in every
	 * case.
	 */
	private static int getStagesInfo(CommandContext<CommandSourceStack> ctx, boolean hasPlayer) throws CommandSyntaxException {
		final ServerPlayer player = hasPlayer ? EntityArgument.m_91474_(ctx, "target") : ctx.getSource().m_81375_();
		final Team team = FTBTeamsAPI.getPlayerTeam(player.m_142081_());
		if(team != null) {
			final String stageInfo = JalmeNixUtils.getTeamData(team).getStages().stream().map(Object::toString).collect(Collectors.joining(", "));
			if(stageInfo.isEmpty())
				ctx.getSource().m_81354_(new TranslatableComponent("commands.gamestage.info.empty", team.getDisplayName()), false);
			else
				ctx.getSource().m_81354_(new TranslatableComponent("commands.gamestage.info.stages", team.getDisplayName(), stageInfo), false);
		}
		
		return 0;
	}
	
	/**
	 * A target without a team is left unchanged and gets no message. Otherwise the change is saved
	 * and synced before any feedback, so the team sees it even when output is silenced.
	 */
	private static int changeStages(CommandContext<CommandSourceStack> ctx, boolean adding, boolean silent) throws CommandSyntaxException {
		final String stageName = StageArgumentType.getStage(ctx, "stage");
		final ServerPlayer player = EntityArgument.m_91474_(ctx, "target");
		final Team team = FTBTeamsAPI.getPlayerTeam(player.m_142081_());
		if(team != null) {
			final IStageData teamData = JalmeNixUtils.getTeamData(team);
			if(adding){
				teamData.addStage(stageName);
			}else {
				teamData.removeStage(stageName);
			}
			
			team.save();
			JalmeNixUtils.syncAllData(team);
			
			// silent is tested first so getBool only runs when the silent argument was parsed.
			// Brigadier throws when asked for an absent argument. Messages are suppressed only
			// when that argument is present and true.
			if(!silent || !BoolArgumentType.getBool(ctx, "silent")) {
				player.m_5661_(new TranslatableComponent(adding ? "commands.teamstage.add.target" : "commands.teamstage.remove.target", stageName), false);
				// The reference comparison means a source that is the target itself gets only the
				// target message, not a second sender message.
				if (player != ctx.getSource().m_81373_()) {
					ctx.getSource().m_81354_(new TranslatableComponent(adding ? "commands.gamestage.add.sender" : "commands.gamestage.remove.sender", stageName, team.getDisplayName()), true);
				}
			}
		}
		return 0;
	}
	
}
