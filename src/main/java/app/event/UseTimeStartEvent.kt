package app.event

/** Posted (sticky) when the use-time timer starts for the day. */
class UseTimeStartEvent
