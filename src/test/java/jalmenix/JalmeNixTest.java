/*
 * Drives the mod through ExampleServer and the stubbed events, asserting on team data, command
 * replies and the client copy. One server is started for the whole class, and team stages,
 * CLIENT_DATA and Configs are never reset between tests. So each test uses its own stage letters
 * and must leave the team with data for whichever test runs next. data() looks the entry up on
 * every call, so it sees replacements made by listeners.
 */
package jalmenix;

import static jalmenix.ExampleServer.*;
import static jalmenix.events.GameStagesEvents.*;
import static jalmenix.utils.JalmeNixUtils.CLIENT_DATA;
import static jalmenix.utils.StageTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.event.events.common.PlayerEvent;
import dev.ftb.mods.ftbteams.event.TeamCreatedEvent;
import dev.ftb.mods.ftbteams.event.TeamEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.darkhax.gamestages.data.IStageData;
import net.darkhax.gamestages.event.GameStageEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JalmeNixTest {

    @TempDir
    static Path world;
    static ServerPlayer alice;

    @BeforeAll
    static void boot() {
        start(world);
        alice = server.getPlayers().get("Alice");
    }

    static IStageData data() {
        return JalmeNixHandler.DATA.get(builders.getId());
    }

    @Test
    void addTeam() {
        // A null sender runs with no player; the reply carries the stage and the team's display
        // name.
        assertEquals(List.of("commands.gamestage.add.sender[a, Builders]"), run(null, 2, "gamestage addTeam Bob a"));
        assertEquals(List.of(), run("Alice", 2, "gamestage addTeam Alice b true"));
        assertEquals(List.of("No player was found"), run(null, 2, "gamestage addTeam Nobody d"));
        // At level 1 this must not add d, as the final assertion checks.
        run("Alice", 1, "gamestage addTeam Alice d");
        load(builders);
        // CLIENT_DATA holding a shows the sync reached the client copy, since the stubbed send
        // handles messages at once.
        assertTrue(data().getStages().containsAll(List.of("a", "b")) && !data().hasStage("d") && CLIENT_DATA.hasStage("a"));
    }

    @Test
    void removeTeam() {
        run(null, 2, "gamestage addTeam Bob e");
        assertEquals(List.of(), run("Bob", 2, "gamestage removeTeam Bob e"));
        load(builders);
        assertFalse(data().hasStage("e"));
    }

    @Test
    void infoTeam() {
        data().clear();
        // With no player named, the sender's own team is used, as the Builders reply shows.
        assertEquals(List.of("commands.gamestage.info.empty[Builders]"), run("Alice", 0, "gamestage infoTeam"));
        data().addStage("f");
        assertEquals(List.of("commands.gamestage.info.stages[Builders, f]"), run("Carol", 0, "gamestage infoTeam Bob"));
        // Carol is in no team, and the expected result is no reply.
        assertEquals(List.of(), run("Carol", 0, "gamestage infoTeam"));
    }

    @Test
    void teamData() {
        data().addStage("g");
        // CREATED is expected to give the team fresh data, so g is gone.
        TeamEvent.CREATED.getListeners().forEach(listener -> listener.accept(new TeamCreatedEvent(builders)));
        assertFalse(data().hasStage("g"));
        TeamEvent.DELETED.getListeners().forEach(listener -> listener.accept(new TeamEvent(builders)));
        assertNull(data());
        // Restores an entry for Builders, since DELETED left none and later tests call data().
        load(builders);
    }

    @Test
    void join() {
        data().addStage("h");
        PlayerEvent.PLAYER_JOIN.getListeners().forEach(listener -> listener.join(alice));
        assertEquals(data().getStages(), CLIENT_DATA.getStages());
    }

    @Test
    void check() {
        data().addStage("i");
        CLIENT_DATA.addStage("j");
        // All three cases must end true: a server player with a team stage, a server player whose
        // event already says true, and a plain Player, which reads CLIENT_DATA where j was added.
        for (var event : List.of(new GameStageEvent.Check(alice, "i", false), new GameStageEvent.Check(alice, "j", true), new GameStageEvent.Check(new Player("Alice"), "j", false))) {
            onStageCheck(event);
            assertTrue(event.getHasStage());
        }
    }

    @Test
    void addAndRemove() {
        // These entries stay in Configs for tests that run later.
        Configs.TypePerStage.putAll(Map.of("k", TEAM, "l", TEAM_ONLY, "m", PLAYER));
        var add = new GameStageEvent.Add(alice, "k");
        var addOnly = new GameStageEvent.Add(alice, "l");
        var remove = new GameStageEvent.Remove(alice, "l");
        onStageAdd(add);
        onStageAdd(addOnly);
        onStageAdd(new GameStageEvent.Add(alice, "m"));
        load(builders);
        // TEAM leaves the player's add standing and also stores k on the team; TEAM_ONLY cancels
        // the player's add but stores l on the team; PLAYER leaves the team untouched.
        assertTrue(!add.isCanceled() && addOnly.isCanceled() && CLIENT_DATA.hasStage("k") && data().getStages().containsAll(List.of("k", "l")) && !data().hasStage("m"));
        onStageRemove(remove);
        load(builders);
        // Removing a TEAM_ONLY stage cancels the player event and takes it off both the team and
        // the client copy.
        assertTrue(remove.isCanceled() && !CLIENT_DATA.hasStage("l") && !data().hasStage("l"));
    }

    @Test
    void clear() {
        Configs.defaultStageType = PLAYER;
        data().addStage("n");
        builders.save();
        onStageClear(new GameStageEvent.Cleared(alice));
        assertTrue(data().hasStage("n"));
        Configs.defaultStageType = TEAM;
        // With PLAYER as the default a clear left n on the team; with TEAM the same clear empties
        // the team's stages.
        onStageClear(new GameStageEvent.Cleared(alice));
        load(builders);
        assertTrue(data().getStages().isEmpty());
    }

    @Test
    void configs() throws Exception {
        Configs.load(Files.writeString(world.resolve("a.properties"), "defaultStageType=TEAM_ONLY\no=TEAM"));
        Configs.load(world.resolve("b.properties"));
        // defaultStageType stays TEAM_ONLY afterwards; clear sets its own default before relying
        // on it.
        assertEquals(List.of(TEAM_ONLY, TEAM), List.of(Configs.defaultStageType, Configs.TypePerStage.get("o")));
    }
}
