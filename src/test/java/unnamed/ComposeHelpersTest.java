/*
 * Checks small UI helpers by their values alone: an animated float state, spring and exit specs, a
 * size packed into a long, a layout visitor that passes constraints, and an int list over part of
 * an array. No composition runs; each object is built directly and its fields or results are
 * compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ComposeHelpersTest {
    @Test
    public void animatedStateStartsAtInitialAndTargetsWithTheDefaultSpring() {
        AnimationFactory converter = new AnimationFactory();
        AnimatedFloatState state = new AnimatedFloatState(new AnimationOwner(), 0f, 1f, converter);
        assertEquals(0f, state.getValue());
        state.valueState.setValue(0.5f);
        assertEquals(0.5f, state.getValue());
        // No spec was given, so the animation uses the shared default spec instance.
        assertSame(Animations.DEFAULT_SPEC, state.animation.spec);
        assertSame(converter, state.animation.converter);
        assertEquals(0f, state.animation.initialValue, 0f);
        assertEquals(1f, state.animation.targetValue, 0f);
    }

    @Test
    public void specsGiveASpringAndTellPostExit() {
        MutableMultiParameterSpec spring = (MutableMultiParameterSpec) AnimationSpecs.floatConverter.apply(new ComposeOffset(0), new ComposeOffset(5));
        assertEquals(1f, spring.dampingRatio, 0f);
        assertEquals(400f, spring.stiffness, 0f);
        assertEquals(4294967297L, ((ComposeOffset) spring.visibilityThreshold).packedValue);
        // Of the three pairs tried, only PostExit to PostExit gives true.
        assertEquals(true, AnimationSpecs.exitConverter.apply(TransitionState.PostExit, TransitionState.PostExit));
        assertEquals(false, AnimationSpecs.exitConverter.apply(TransitionState.Visible, TransitionState.Visible));
        assertEquals(false, AnimationSpecs.exitConverter.apply(TransitionState.Visible, TransitionState.PostExit));
    }

    @Test
    public void sizePacksWidthHighAndHeightLow() {
        // Width's float bits go in the high 32 bits and height's in the low 32, here 2 and 3.
        long size = (long) Float.floatToRawIntBits(2f) << 32 | Float.floatToRawIntBits(3f);
        assertEquals(2f, Size.getWidth(size), 0f);
        assertEquals(3f, Size.getHeight(size), 0f);
        assertEquals(2f, Size.getMinDimension(size), 0f);
        assertFalse(Size.isEmpty(size));
        // Only the height's bits are set, so the width reads 0 and the size counts as empty.
        assertTrue(Size.isEmpty(Float.floatToRawIntBits(3f)));
        assertEquals("Size(2.0, 3.0)", new Size(size).toString());
        assertEquals(new Size(size), new Size(size));
        assertNotEquals(new Size(size), new Size(0L));
        // This value prints as Size.Unspecified and also counts as empty.
        assertTrue(Size.isEmpty(9205357640488583168L));
        assertEquals("Size.Unspecified", new Size(9205357640488583168L).toString());
    }

    @Test
    public void visitorRemeasuresOnlyWhenConstraintsDiffer() {
        LayoutNode parent = new LayoutNode();
        LayoutNode child = new LayoutNode();
        parent.constraints = new Constraints(7L);
        // Kind 0 gives the child the parent's constraints of 7, marks the child for measuring, and
        // tells the traversal to skip the child's subtree.
        assertSame(TraversalResult.SkipSubtreeAndContinueTraversal, new TreeVisitor(parent, (byte) 0).invoke(child));
        assertTrue(child.measurePending);
        assertEquals(new Constraints(7L), child.lastConstraints);
        child.measurePending = false;
        new TreeVisitor(parent, (byte) 0).invoke(child);
        assertFalse(child.measurePending);
        child.constraints = new Constraints(9L);
        // Kind 1 with a child at 9 returns false and records 9 as the parent's last constraints.
        assertEquals(false, new TreeVisitor(parent, (byte) 1).invoke(child));
        assertEquals(new Constraints(9L), parent.lastConstraints);
    }

    @Test
    public void intListCountsOnlyItsSize() {
        // Only the first two of the three array values belong to the list, so 4 is not contained
        // and index 2 is out of range.
        ImmutableIntList list = new ImmutableIntList(new int[] {2, 3, 4}, 2);
        assertTrue(list.contains(3));
        assertFalse(list.contains(4));
        assertEquals(3, list.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertEquals(ImmutableIntList.copyOf(new int[] {2, 3}), list);
        // 1026 is the java.util.List hash of [2, 3]: 31 × (31 × 1 + 2) + 3.
        assertEquals(1026, list.hashCode());
        assertEquals("[2, 3]", list.toString());
        // Copying an empty array returns the shared EMPTY instance.
        assertSame(ImmutableIntList.EMPTY, ImmutableIntList.copyOf(new int[0]));
        assertEquals("[0, 5]", ImmutableIntList.withLeadingZero(5).toString());
        assertTrue(new EmptyMarker() instanceof Marker);
    }
}
