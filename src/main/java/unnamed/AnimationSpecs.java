/*
 * Provides two shared binary operators told apart by a kind byte: one builds a spring spec with
 * fixed arguments, and the other tests whether two transition states are both PostExit.
 */
package unnamed;

import java.util.Map;

public final class AnimationSpecs extends AbstractSpec implements BinaryOperator {
    public static final AnimationSpecs floatConverter = new AnimationSpecs(2, (byte) 0);
    public static final AnimationSpecs exitConverter = new AnimationSpecs(2, (byte) 1);
    /**
     * 0 selects the spring builder (floatConverter), and any other value selects the PostExit test
     * (exitConverter).
     */
    public final byte kind;

    @Override // unnamed.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                long packedValue = ((ComposeOffset) obj).packedValue;
                long packedValue2 = ((ComposeOffset) obj2).packedValue;
                Map thresholds = Thresholds.map;
                // 4294967297L packs the offset (1, 1).
                return Animations.spring(0.0f, 400.0f, new ComposeOffset(4294967297L), 1);
            default:
                TransitionState transitionState = (TransitionState) obj;
                TransitionState transitionState2 = (TransitionState) obj2;
                // Identity comparison is enough for enum constants, so the result is true only for
                // the pair (PostExit, PostExit), and any pair holding another state gives false.
                if (transitionState == transitionState2 && transitionState2 == TransitionState.PostExit) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    public AnimationSpecs(int input, byte kind) {
        super(input);
        this.kind = kind;
    }
}
