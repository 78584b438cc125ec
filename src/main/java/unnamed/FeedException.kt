package unnamed

/** A feed that could not be fetched or read: an HTTP error, no connection, or a body that isn't RSS. */
class FeedException(message: String?, cause: Throwable?) : Exception(message, cause)
