// Stand-in for FTB Teams' team events.
package dev.ftb.mods.ftbteams.event

import dev.architectury.event.Event
import dev.ftb.mods.ftbteams.data.Team
import java.util.function.Consumer

open class TeamEvent(val team: Team) {
    companion object {
        @JvmField val LOADED = Event<Consumer<TeamEvent>>()
        @JvmField val SAVED = Event<Consumer<TeamEvent>>()
        @JvmField val CREATED = Event<Consumer<TeamCreatedEvent>>()
        @JvmField val DELETED = Event<Consumer<TeamEvent>>()
    }
}

class TeamCreatedEvent(team: Team) : TeamEvent(team)
