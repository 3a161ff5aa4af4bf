package j0

/** A request whose result can be kept in a FileStorage. */
interface Request
