package tag

import app.animation.AnimatorProvider

/** Tags a helper that also provides an entrance animation. */
interface HelperTag : AnimatorProvider
