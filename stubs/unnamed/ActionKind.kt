package unnamed

/** Stand-in for the kind of a sequential action: skipped, primary or secondary (Other matches none). */
enum class ActionKind { Skip, Primary, Secondary, Other }
