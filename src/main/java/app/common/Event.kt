package app.common

/**
 * A value that observers act on once: whoever acts on [content] sets [handled], so a redelivered
 * Event (after a configuration change, say) is skipped.
 */
class Event<out T>(@JvmField val content: T) {
    @JvmField
    var handled = false
}
