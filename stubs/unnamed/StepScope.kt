package unnamed

/** Stand-in for the receiver scope of sequential actions. */
interface StepScope
