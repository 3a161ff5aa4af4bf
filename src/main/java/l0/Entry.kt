package l0

/** A result written to a FileStorage. */
interface Entry
