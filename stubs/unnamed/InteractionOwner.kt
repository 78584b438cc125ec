package unnamed

/** Stand-in for a component that reports its press interactions; without a sink it reports none. */
class InteractionOwner(@JvmField val interactions: InteractionSink?)
