package app.callback

/** The kind of callback an ad load reports to; InsertCallback narrows it to interstitials. */
interface LoadCallback
