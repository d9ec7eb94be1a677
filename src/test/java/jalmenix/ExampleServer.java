/*
 * Builds an in-memory host for the mod: a server on a world folder, its team manager, the mod
 * itself, and commands registered into one shared dispatcher. It then creates the Builders party
 * and adds Alice, Bob and Carol as players, with only Alice and Bob in that team. After that it
 * fires LOADED for the team and a join event for every player, Carol included. run executes one
 * command at the given permission level, as a named player or as no player when the sender is
 * null. It returns that call's replies or the syntax error text.
 */
package jalmenix;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.common.PlayerEvent;
import dev.ftb.mods.ftbteams.data.Team;
import dev.ftb.mods.ftbteams.data.TeamManager;
import dev.ftb.mods.ftbteams.data.TeamType;
import dev.ftb.mods.ftbteams.event.TeamEvent;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * The host's part, and no more.
 */
public class ExampleServer {

    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    public static MinecraftServer server;
    public static Team builders;

    public static void start(Path world) {
        server = new MinecraftServer(world);
        TeamManager manager = new TeamManager(server);
        new JalmeNix();
        JalmeNixCommands.registerCommands(new RegisterCommandsEvent(DISPATCHER));
        builders = new Team(manager, "Builders", TeamType.PARTY);
        for (String name : List.of("Alice", "Bob", "Carol")) {
            server.getPlayers().put(name, new ServerPlayer(name));
        }
        for (String name : List.of("Alice", "Bob")) {
            // Membership is keyed by each player's m_142081_, read from the players added just
            // above, so the player loop must come first.
            manager.getPlayerTeams().put(server.getPlayers().get(name).m_142081_(), builders);
        }
        // The team is loaded before any join event fires.
        load(builders);
        server.getPlayers().values().forEach(player -> PlayerEvent.PLAYER_JOIN.getListeners().forEach(listener -> listener.join(player)));
    }

    public static void load(Team team) {
        TeamEvent.LOADED.getListeners().forEach(listener -> listener.accept(new TeamEvent(team)));
    }

    public static List<String> run(String sender, int permission, String command) {
        CommandSourceStack source = new CommandSourceStack(server, permission, server.getPlayers().get(sender));
        try {
            DISPATCHER.execute(command, source);
            return source.getReplies();
        } catch (CommandSyntaxException e) {
            return List.of(e.getMessage());
        }
    }

    public static void main(String[] args) {
        start(Path.of("run"));
        for (String command : args) {
            // Each argument is one whole command run with no player at level 4, so a command with
            // spaces must arrive as one quoted argument.
            run(null, 4, command).forEach(System.out::println);
        }
    }

}
