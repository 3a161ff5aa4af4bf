package u7

/** A completion state that ended with exception. */
class Failure(@JvmField val exception: Throwable)
