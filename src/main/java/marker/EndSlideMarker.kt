package marker

import app.animation.AnimatorProvider

/** An entrance that slides in from the end side. */
interface EndSlideMarker : AnimatorProvider
