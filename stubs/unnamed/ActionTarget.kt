package unnamed

/** Stand-in for the target that sequential actions run on. */
interface ActionTarget
