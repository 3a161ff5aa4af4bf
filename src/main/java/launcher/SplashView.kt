package launcher

/**
 * The screen the app starts on: it registers the tourist account when none is cached and then
 * hands on to the splash screen.
 */
interface SplashView
