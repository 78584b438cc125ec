/*
 * Continuation frame that stores the latest result and label and re-enters ResumableOwner.resume
 * each time it is resumed.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public IntCounter pending;
    public Object result;
    public int label;
    public final ResumableOwner owner;

    public ResumableContinuation(ResumableOwner resumableOwner, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = resumableOwner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the label, so resume can tell it is continuing this frame
        // rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, false, this);
    }
}
