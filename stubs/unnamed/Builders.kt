package unnamed

import kotlinx.coroutines.launch

/** Stand-in for the coroutine launcher: a body runs in a kotlinx coroutine of the scope. */
object Builders {
    @JvmStatic
    fun launch(scope: LaunchScope, context: RunContext?, start: Any?, body: BinaryFunction, flags: Int): LaunchedJob =
        LaunchedJob(scope.launch(context?.context ?: kotlin.coroutines.EmptyCoroutineContext) {
            val child = TaskScope(coroutineContext)
            if (body is SuspendBlock) body.run(child) else CoroutineSupport.call { body.invoke(child, it) }
        })

    /** The composer's context for a child composition (the popup's), made once per call site. */
    @JvmStatic
    fun rememberContext(composer: Composer): CompositionContext {
        var context = composer.rememberedValue()
        if (context === ComposerInternals.EMPTY) {
            context = CompositionContext(composer.currentLocals())
            composer.updateRememberedValue(context)
        }
        return context as CompositionContext
    }
}
