/*
 * Hosts composable content in its own panel view. PlayerHost reads the host view, density,
 * orientation and two locals, creates a PanelView once per call site, then attaches remembered
 * setup, update, position, launch and modifier callbacks and emits a layout node measured by a
 * panel policy. Each remembered object is rebuilt only when the inputs it captures change. The
 * sequence of rememberedValue reads must stay the same on every composition, because each read
 * returns the next slot. isSecureWindow separately checks a view's window for the secure flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.compose.ui.unit.Density;

import java.util.UUID;

public abstract class ComposeSupport {
    public static final PlayerTransition enterTransition;
    public static final PlayerTransition exitTransition;

    static {
        // Both locals are created once when the class loads; PlayerHost consumes enterTransition
        // as a String tag and exitTransition as a Boolean foreground flag.
        EnterFactory map = new EnterFactory((byte) 10);
        enterTransition = new PlayerTransition(map, (byte) 0);
        ExitFactory it = new ExitFactory((byte) 17);
        exitTransition = new PlayerTransition(it, (byte) 0);
    }

    public static final void PlayerHost(PanelState state, Provider provider, ExpandState expandState, Content content, Composer composer, int $changed, int $changed2) {
        composer.startGroup(-1772091631);
        int changed;
        // Each parameter has a three-bit slot in changed. When the caller left the slot zero, the
        // value is compared here and the slot gets 4 for changed or 2 for unchanged; a changed
        // state, for example, gives slot bits 0b100.
        if (($changed & 6) == 0) {
            changed = (composer.changed(state) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        // Bit 2 of $changed2 means the caller omitted provider. Its slot is then marked 0x30 so it
        // is never compared, and the value is replaced with null once the body runs.
        int providerDefault = $changed2 & 2;
        Provider provider_;
        if (providerDefault != 0) {
            changed |= 0x30;
            provider_ = provider;
        } else if (($changed & 0x30) == 0) {
            provider_ = provider;
            changed |= composer.changedRef(provider) ? 32 : 16;
        } else {
            provider_ = provider;
        }
        if (($changed & 0x180) == 0) {
            changed |= composer.changed(expandState) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            changed |= composer.changedRef(content) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged code in all four slots, so the second
        // argument is false only when every parameter reported unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 0x493) != 1170)) {
            if (providerDefault != 0) {
                provider_ = null;
            }
            View view = (View) composer.consume(ComposerLocals.view);
            Density density = (Density) composer.consume(CompositionLocals.density);
            String tag = (String) composer.consume(enterTransition);
            Orientation orientation = (Orientation) composer.consume(CompositionLocals.orientation);
            CompositionContext context = Builders.rememberContext(composer);
            MutableState contentState = Snapshots.rememberUpdated(content, composer);
            // The EnterFactory is remembered once and handed to rememberRestorable, with no input
            // keys, as the source of the UUID.
            Object[] inputs = new Object[0];
            Object cachedFactory = composer.rememberedValue();
            EmptyValue empty = ComposerInternals.EMPTY;
            if (cachedFactory == empty) {
                cachedFactory = new EnterFactory((byte) 9);
                composer.updateRememberedValue(cachedFactory);
            }
            UUID uuid = (UUID) StateRestorer.rememberRestorable(inputs, (Provider) cachedFactory, composer);
            boolean isForeground = (Boolean) composer.consume(exitTransition);
            Object cachedPanel = composer.rememberedValue();
            String testTag;
            // The PanelView is built only on the first composition, so later changes to provider,
            // expandState, tag, orientation and state reach it only through the callbacks below.
            // Its content reads contentState, so the newest content lambda is used without
            // rebuilding the panel.
            if (cachedPanel == empty) {
                PanelView newPanel = new PanelView(provider_, expandState, testTag = tag, view, density, state, uuid, isForeground);
                PanelHostUpdate panelHostUpdate = new PanelHostUpdate(newPanel, contentState, (byte) 0);
                newPanel.setContent(context, new Content(-297523940, panelHostUpdate, true));
                composer.updateRememberedValue(newPanel);
                cachedPanel = newPanel;
            } else {
                testTag = tag;
            }
            PanelView panel = (PanelView) cachedPanel;
            boolean panelChanged = composer.changedRef(panel);
            // providerBits == 32 and expandBits == 256 hold when that parameter is reported
            // changed, either by the caller or by the comparison above; the default marker 0x30
            // never equals 32.
            int providerBits = changed & 0x70;
            int expandBits = changed & 0x380;
            boolean setupChanged = panelChanged | providerBits == 32 | expandBits == 256 | composer.changed(testTag) | composer.changedInt(orientation.ordinal());
            Object cachedSetup = composer.rememberedValue();
            // The setup callback is rebuilt when the panel, provider, expandState, tag or
            // orientation ordinal changed, and is otherwise reused from its slot.
            if (setupChanged || cachedSetup == empty) {
                PanelSetup setup = new PanelSetup(panel, provider_, expandState, testTag, orientation);
                composer.updateRememberedValue(setup);
                cachedSetup = setup;
            }
            Effects.disposableEffect(panel, (Callback) cachedSetup, composer);
            boolean updateChanged = composer.changedRef(panel) | providerBits == 32 | expandBits == 256 | composer.changed(testTag) | composer.changedInt(orientation.ordinal());
            Object cachedUpdate = composer.rememberedValue();
            if (updateChanged || cachedUpdate == empty) {
                PanelUpdater updater = new PanelUpdater(panel, provider_, expandState, testTag, orientation);
                composer.updateRememberedValue(updater);
                cachedUpdate = updater;
            }
            Effects.sideEffect((Provider) cachedUpdate, composer);
            // (changed & 0xe) == 4 is true when the state slot reports changed, so the position
            // updater follows both the panel and the state.
            boolean positionChanged = composer.changedRef(panel) | (changed & 0xe) == 4;
            Object cachedPosition = composer.rememberedValue();
            if (positionChanged || cachedPosition == empty) {
                cachedPosition = new PositionUpdater(panel, state, (byte) 2);
                composer.updateRememberedValue(cachedPosition);
            }
            Effects.disposableEffect(state, (Callback) cachedPosition, composer);
            // The launcher and the modifier callback depend only on the panel, so they are rebuilt
            // only if the panel instance differs from the one recorded last time.
            boolean launchChanged = composer.changedRef(panel);
            Object cachedLauncher = composer.rememberedValue();
            if (launchChanged || cachedLauncher == empty) {
                cachedLauncher = new Launcher(panel, null, (byte) 3);
                composer.updateRememberedValue(cachedLauncher);
            }
            Effects.launchedEffect((BinaryOperator) cachedLauncher, composer, panel);
            boolean callbackChanged = composer.changedRef(panel);
            Object cachedCallback = composer.rememberedValue();
            if (callbackChanged || cachedCallback == empty) {
                cachedCallback = new PanelModifierCallback(panel, (byte) 0);
                composer.updateRememberedValue(cachedCallback);
            }
            Callback callback = (Callback) cachedCallback;
            Modifier modifier = Equality.withCallback(EmptyModifier.INSTANCE, callback);
            boolean policyChanged = composer.changedRef(panel) | composer.changedInt(orientation.ordinal());
            Object cachedPolicy = composer.rememberedValue();
            if (policyChanged || cachedPolicy == empty) {
                cachedPolicy = new PanelMeasurePolicy(panel, orientation);
                composer.updateRememberedValue(cachedPolicy);
            }
            LayoutPolicy policy = (LayoutPolicy) cachedPolicy;
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ThrowHelper.materialize(composer, modifier);
            ComposerHelper.companion.getClass();
            // A new layout node is created only while the composer is inserting. On recomposition
            // the existing node is reused, and the setters below update its policy, locals, hash
            // and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(SetterKeys.SET_MEASURE_POLICY, composer, policy);
            Updater.set(SetterKeys.SET_COMPOSITION, composer, locals);
            Integer compositeHash = hashCode;
            Updater.set(SetterKeys.SET_COMPOSITE_HASH, composer, compositeHash);
            Updater.finish(composer);
            Updater.set(SetterKeys.SET_MODIFIER, composer, materialized);
            composer.endBlock(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it stores the current arguments in PlayerHostUpdate so this
        // call can be repeated with them.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new PlayerHostUpdate(state, provider_, expandState, content, $changed, $changed2);
        }
    }

    /**
     * Returns true only when the root view's layout params are WindowManager.LayoutParams with the
     * secure flag set; any other params type, or null params, gives false.
     */
    public static final boolean isSecureWindow(View input) {
        WindowManager.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = input.getRootView().getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE.
        if (layoutParams == null || (layoutParams.flags & 0x2000) == 0) {
            return false;
        }
        return true;
    }
}
