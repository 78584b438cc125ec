package unnamed

/** One subscription outline read from an OPML file. */
data class OpmlOutline(val title: String, val xmlUrl: String)
