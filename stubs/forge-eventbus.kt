// Stand-in for Forge's event bus annotations.
package net.minecraftforge.eventbus.api

enum class EventPriority { HIGHEST, NORMAL }

annotation class SubscribeEvent(val priority: EventPriority = EventPriority.NORMAL)
