// Stand-in for Architectury's event.
package dev.architectury.event

class Event<T> {
    /**
     * Architectury's Event calls listeners through invoker(); no list is public.
     */
    val listeners = mutableListOf<T>()
    fun register(listener: T) { listeners += listener }
}
