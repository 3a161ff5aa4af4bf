package app.ui.actions

/** Runs once a step exchange has paid out, to redraw the Home step figures. */
typealias StepCompletionCallback = () -> Unit
