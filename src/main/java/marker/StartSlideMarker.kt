package marker

import app.animation.AnimatorProvider

/** An entrance that slides in from the start side. */
interface StartSlideMarker : AnimatorProvider
