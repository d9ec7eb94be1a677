// Stand-in for Game Stages' events.
package net.darkhax.gamestages.event

import net.minecraft.world.entity.player.Player

open class GameStageEvent(val player: Player, val stageName: String) {
    var isCanceled = false
    class Add(player: Player, stage: String) : GameStageEvent(player, stage)
    class Remove(player: Player, stage: String) : GameStageEvent(player, stage)
    class Cleared(player: Player) : GameStageEvent(player, "")
    class Check(player: Player, stage: String, val had: Boolean) : GameStageEvent(player, stage) {
        var hasStage = had
        fun hadStageOriginally() = had
    }
}
