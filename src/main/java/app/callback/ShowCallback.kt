package app.callback

/** The kind of callback an ad show reports to; RewardCallback narrows it to reward videos. */
interface ShowCallback
