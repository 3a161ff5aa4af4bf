package events

/** Posted when double-gold mode starts. */
class StartDoubleEvent
