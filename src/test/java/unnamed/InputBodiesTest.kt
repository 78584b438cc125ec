/*
 * Tests hand-written continuation-passing bodies for pointer input, gestures, interactions and
 * actions. Each body is a ContinuationFrame whose invoke takes a scope and a continuation. It
 * returns COROUTINE_SUSPENDED when it parks and its result otherwise. The tests call the bodies
 * directly and pass a Done continuation that completes a CompletableDeferred when it is resumed.
 * They resume parked waiters by hand, then await Done to see what each body delivered.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, though nothing here is Android: a failure crossing a kotlinx coroutine outside its
// sandbox breaks android.os.Build for the Robolectric classes that run after it in this JVM.
@RunWith(RobolectricTestRunner::class)
class InputBodiesTest {
    /**
     * The terminal continuation: resumeWith completes done with the raw result, which for a
     * failure is a FailureResult, and invokeSuspend hands its outcome straight back.
     */
    class Done(private val ctx: RunContext = EmptyRunContext.INSTANCE) : ContinuationFrame(null) {
        val done = CompletableDeferred<Any?>()
        override fun getContext() = ctx
        override fun invokeSuspend(outcome: Any?) = outcome
        override fun resumeWith(result: Any?) { done.complete(result) }
    }

    private val scope = Scopes.create(EmptyRunContext.INSTANCE)
    private val suspended = SuspendMarker.COROUTINE_SUSPENDED
    private val unit = UnitValue.INSTANCE
    /**
     * A timed block that switches the DensityContinuation to the Main pass and suspends with the
     * given continuation until someone resumes the waiter.
     */
    private val wait = BinaryFunction { s, c -> (s as DensityContinuation).switchMode(EventPass.Main, c as ContinuationBase) }
    /**
     * A Done bound to the calling coroutine's context instead of the empty default.
     */
    private fun CoroutineScope.here() = Done(RunContext(coroutineContext))
    /**
     * boundsSize packs width 40 into the high 32 bits and height 30 into the low 32 bits.
     */
    private fun CoroutineScope.node() = PointerInputNode(Density(2f), Scopes.create(RunContext(coroutineContext))).apply { boundsSize = (40L shl 32) or 30L }
    /**
     * A timeout arrives as a FailureResult that wraps InputTimeoutException.
     */
    private fun timedOut(result: Any?) = (result as FailureResult).exception is InputTimeoutException

    @Test fun densityConvertsAndTimesOut() = runBlocking<Unit> {
        val dc = DensityContinuation(node(), CancellableWaiter(1, Done()))
        // At density 2 with font scale 1, 5 dp is 5 sp, which is 10 px.
        assertEquals(10f, dc.spToPx(dc.dpToSp(5f)), 0f)
        val c = dc.centerOffset() // a 96 px target on a 40x30 node
        // The packed offset holds x in the high bits and y in the low bits: (96-40)/2 = 28 and
        // (96-30)/2 = 33.
        assertEquals(28f to 33f, Float.fromBits((c shr 32).toInt()) to Float.fromBits(c.toInt()))
        val inTime = here()
        // The call suspends while the block waits. Resuming the parked waiter with "down" passes
        // that value through to inTime.
        assertSame(suspended, dc.withTimeoutOrNull(10_000, wait, inTime))
        dc.waiter!!.resumeWith("down")
        assertEquals("down", inTime.done.await())
        // With 20 ms and nobody resuming, withTimeoutInternal delivers a timeout failure, and
        // withTimeoutOrNull delivers null for the same case.
        assertTrue(timedOut(here().also { dc.withTimeoutInternal(20, wait, it) }.done.await()))
        assertNull(here().also { dc.withTimeoutOrNull(20, wait, it) }.done.await())
        // This wait is parked outside any timeout; the zero-timeout call below fails it.
        val earlier = Done().also { dc.switchMode(EventPass.Main, it) }
        // A zero timeout fails the current wait at once; the block still runs.
        assertEquals("now", dc.withTimeoutOrNull(0, BinaryFunction { _, _ -> "now" }, here()))
        assertTrue(timedOut(earlier.done.await()))
        // A zero timeout around a block that suspends gives null.
        assertNull(here().also { dc.withTimeoutOrNull(0, wait, it) }.done.await())
    }

    @Test fun sessionCollectorRunsGestureOrPointerScope() = runBlocking<Unit> {
        for (variant in 0..1) {
            val node = node()
            val state = GestureState()
            // The variant byte selects the gesture scope or the pointer scope. The body runs in a
            // job launched on the node's scope.
            val job = Builders.launch(node.getScope(), null, null, SessionCollector(node, state, null, variant.toByte()), 3)
            // Yields until the collector has registered its handler on the node.
            while (node.handlers.isEmpty()) yield()
            // Resuming the handler's waiter ends the session. The event lands in the state, and
            // the handler is removed.
            node.handlers[0].waiter!!.resumeWith("press")
            job.job.join()
            assertEquals("press", state.event)
            assertTrue(node.handlers.isEmpty())
        }
    }

    @Test fun seekDelayHandsModeAndPosition() {
        val (press, at, seen) = Triple(GesturePressContext(), Offset(3f, 4f), mutableListOf<Any?>())
        val host = TernaryFunction { m, o, _ -> seen.addAll(listOf(m, o)); unit }
        // Both variants call the host at once with the press context and the offset, which is
        // rebuilt from its packed value, and return unit.
        for (v in 0..1) assertSame(unit, SeekDelay(host, press, PointerChange(at.packedValue), null, v.toByte()).invoke(scope, Done()))
        assertEquals(listOf(press, at, press, at), seen)
    }

    @Test fun notifyRunnerSuspendsUntilCollected() = runBlocking<Unit> {
        val flow = MutableSharedFlow<Any?>()
        val got = mutableListOf<Any?>()
        val collector = launch { flow.collect { got += it } }
        // The yield lets the collector subscribe first; a MutableSharedFlow without replay drops
        // values emitted while it has no subscriber.
        yield()
        val press = PressStart()
        for (v in 0..3) {
            val done = here()
            // Each variant suspends until its interaction has been emitted and collected, then
            // resumes done with unit.
            assertSame(suspended, NotifyRunner(InteractionOwner(InteractionSink(flow)), press, null, v.toByte()).invoke(scope, done))
            assertSame(unit, done.done.await())
        }
        collector.cancel()
        // Variants 0 and 1 emit a release, variant 2 a start and variant 3 a cancel.
        assertEquals(listOf(PressRelease::class, PressRelease::class, PressStart::class, PressCancel::class), got.map { it!!::class })
        // With no sink there is nothing to emit, so the body returns unit at once.
        assertSame(unit, NotifyRunner(InteractionOwner(null), press, null, 0).invoke(scope, Done()))
    }

    @Test fun playerResumerHandsItselfOn() = runBlocking<Unit> {
        var parked: SuspendContinuation? = null
        val host = object : ExecutorHost { // the executor parks the body, the host runs it at once
            override val executor = ExecutorHost.Runner { parked = it; suspended }
            override fun execute(continuation: SuspendContinuation) = "ran"
        }
        val done = Done()
        // Variant 0 hands itself to the executor's runner and suspends; resuming the parked
        // continuation completes done with unit.
        assertSame(suspended, PlayerResumer(host, null, 0).invoke(scope, done))
        parked!!.resumeWith(unit)
        assertSame(unit, done.done.await())
        // Variant 1 returns unit without suspending.
        assertSame(unit, PlayerResumer(host, null, 1).invoke(scope, Done()))
    }

    @Test fun sequentialActionsResumeAfterTheSuspendedOne() = runBlocking<Unit> {
        val calls = mutableListOf<String>()
        var parked: SuspendContinuation? = null
        val executor = object : ActionExecutor {
            override fun runPrimary(target: ActionTarget, position: Int, continuation: SuspendContinuation) = suspended.also { calls += "1 at $position"; parked = continuation }
            override fun runSecondary(target: ActionTarget, position: Int, continuation: SuspendContinuation) = unit.also { calls += "2 at $position" }
        }
        val (target, steps) = object : ActionTarget {} to object : StepScope {}
        // Actions run by index: Skip at 0 does nothing, Primary at 1 suspends, and Secondary at 2
        // runs only after that resume.
        val kinds = arrayOf(ActionKind.Skip, ActionKind.Primary, ActionKind.Secondary)
        val done = Done()
        assertSame(suspended, SequentialActionRunner(kinds, executor, target, null).invoke(steps, done))
        assertEquals(listOf("1 at 1"), calls)
        parked!!.resumeWith(unit)
        assertEquals(listOf("1 at 1", "2 at 2"), calls)
        assertSame(unit, done.done.await())
        val other = SequentialActionRunner(arrayOf(ActionKind.Other), executor, target, null)
        // A kind outside the three handled ones falls through the when and throws.
        assertThrows(NoWhenBranchMatchedException::class.java) { other.invoke(steps, done) }
        // Step 3 is past every action, so invokeSuspend throws IllegalStateException.
        val stray = SequentialActionRunner(kinds, executor, target, done).apply { step = 3 }
        assertThrows(IllegalStateException::class.java) { stray.invokeSuspend(unit) }
    }

    @Test fun resumableContinuationReentersItsOwner() = runBlocking<Unit> {
        var parked: ResumableContinuation? = null
        val owner = object : ResumableOwner {
            override fun resume(value: Any?, flag: Boolean, continuation: SuspendContinuation): Any? {
                // A resumed continuation has its sign bit set. Subtracting Int.MIN_VALUE clears
                // it, so 1 + MIN_VALUE goes back to 1, which gives "x at 1".
                if (continuation is ResumableContinuation && continuation.label < 0) {
                    continuation.label -= Int.MIN_VALUE
                    return "${continuation.result} at ${continuation.label}"
                }
                parked = ResumableContinuation(this, continuation as ContinuationImpl).apply { label = 1 }
                return suspended
            }
        }
        val done = Done()
        assertSame(suspended, owner.resume(null, false, done))
        parked!!.resumeWith("x")
        assertEquals("x at 1", done.done.await())
    }
}
