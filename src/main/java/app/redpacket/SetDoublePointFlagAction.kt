package app.redpacket

/**
 * What the buttons of the double-gold result dialog run: switch the Home screen into double mode
 * and go on with the start-up chain.
 */
typealias SetDoublePointFlagAction = () -> Unit
