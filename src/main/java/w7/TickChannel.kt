package w7

import kotlinx.coroutines.channels.SendChannel

/** The channel a ticker sends its ticks to. */
typealias TickChannel = SendChannel<Unit>
