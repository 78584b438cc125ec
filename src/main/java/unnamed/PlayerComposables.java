/*
 * Composable entry points for a popup menu and its items. PopupMenu fills in default offset,
 * shape, typography, elevation and height when defaults are requested. It tracks visibility in a
 * remembered state and, while visible, hosts its content through ComposeSupport.PlayerHost with a
 * remembered layout. MenuItem resolves cached item colors and default padding, then delegates to
 * SheetBody.MenuItemContent. Both register a restart updater holding their resolved arguments.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public abstract class PlayerComposables {
    /**
     * Shared expand state that PopupMenu uses when it applies defaults.
     */
    public static final ExpandState Default = new ExpandState(true);

    public static final void PopupMenu(boolean expanded, Provider provider, Modifier modifier, long contentOffset, Shape shape, ExpandState state, Typography typography, long elevation, float maxExpandedHeight, Content content, Composer composer, int $changed) {
        Modifier modifier_;
        ExpandState thisObject;
        Shape rememberShape;
        Typography thisObject2;

        composer.startGroup(1725609375);
        // The constant leaves the expanded slot (bits 1 to 3) free of fixed bits, so expanded is
        // the only parameter compared here, with 4 for changed and 2 for unchanged.
        int changed = $changed | (composer.changedBoolean(expanded) ? 4 : 2) | 0x364b2d80;

        if (composer.shouldExecute(changed & 1, (0x12492493 & changed) != 306783378)) {
            composer.startDefaults();
            // Bit 0 of $changed with a non-skipping composer keeps the caller's values. In every
            // other case the defaults below are applied, which also overwrites the passed offset,
            // elevation and height.
            if (($changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                modifier_ = modifier;
                rememberShape = shape;
                thisObject = state;
                thisObject2 = typography;
            } else {
                // Default offset packs x = 0f and y = 0f into one long.
                long value = Float.floatToRawIntBits(0.0F);
                contentOffset = Float.floatToRawIntBits(0.0F) & 0xffffffffL | value << 32;
                rememberShape = Shapes.rememberShape(composer);
                float dp_ = Dimens.defaultElevation;
                thisObject2 = ProvideTypography.resolve(ThrowHelper.typographyKey, composer);
                // elevation receives the color resolved from colorKey, and maxExpandedHeight
                // receives the default elevation dimension.
                elevation = ThemeColors.resolveColor(ThrowHelper.colorKey, composer);
                maxExpandedHeight = Dimens.defaultElevation;
                EmptyModifier modifier2 = EmptyModifier.INSTANCE;
                thisObject = Default;
                modifier_ = modifier2;
            }

            composer.endDefaults();
            Object cachedVisibility = composer.rememberedValue();
            EmptyValue empty = ComposerInternals.EMPTY;
            if (cachedVisibility == empty) {
                // Visibility starts as not shown, and the target is then set to expanded on every
                // composition.
                cachedVisibility = new VisibilityState(Boolean.FALSE);
                composer.updateRememberedValue(cachedVisibility);
            }
            VisibilityState visibilityState = (VisibilityState) cachedVisibility;
            Boolean isExpanded = expanded;
            visibilityState.target.setValue(isExpanded);

            // Content stays composed while either the current or the target flag is true, so a
            // menu that was just closed keeps rendering until current also turns false. Only when
            // both flags are false is an empty group emitted.
            if (!(Boolean) visibilityState.current.getValue() && !(Boolean) visibilityState.target.getValue()) {
                composer.startReplaceableGroup(1166965571);
                composer.endBlock(false);
            } else {
                composer.startReplaceableGroup(1165905588);
                Object cachedColor = composer.rememberedValue();

                if (cachedColor == empty) {
                    long defaultColor = ColorValue.DEFAULT;
                    // The remembered ColorValue state is passed both to the layout's StateUpdater
                    // and to SheetContent.
                    cachedColor = Snapshots.mutableStateOf(new ColorValue(defaultColor));
                    composer.updateRememberedValue(cachedColor);
                }
                MutableState colorState = (MutableState) cachedColor;

                Density density = (Density) composer.consume(CompositionLocals.density);
                boolean changed2 = composer.changed(contentOffset) | composer.changed(density);
                Object cachedPanelState = composer.rememberedValue();

                // The layout is rebuilt on first use and when the offset or the density changes.
                if (changed2 || cachedPanelState == empty) {
                    cachedPanelState = new PanelLayout(contentOffset, density, new StateUpdater(colorState, (byte) 1));
                    composer.updateRememberedValue(cachedPanelState);
                }

                // 3504 is 0x30 | 0x180 | 0xc00, which fills PlayerHost's provider, expandState and
                // content slots, so PlayerHost compares only the layout state.
                ComposeSupport.PlayerHost((PanelLayout) cachedPanelState, provider, thisObject, Lambdas.composableLambda(-917492520, new SheetContent(modifier_, visibilityState, colorState, rememberShape, thisObject2, elevation, maxExpandedHeight, content), composer), composer, 3504, 0);
                composer.endBlock(false);
            }
        } else {
            composer.skipToGroupEnd();
            modifier_ = modifier;
            rememberShape = shape;
            thisObject = state;
            thisObject2 = typography;
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart updater captures the resolved modifier, shape, state and typography
            // rather than the raw arguments.
            endRestartGroup.updater = new ExpandableSheetUpdate(expanded, provider, modifier_, contentOffset, rememberShape, thisObject, thisObject2, elevation, maxExpandedHeight, content, $changed);
        }
    }

    public static final void MenuItem(Content content, Provider provider, Modifier modifier, boolean expanded, ShapeSpec shape, PaddingSpec typography, Composer composer, int $changed) {
        PaddingSpec shape_;
        Modifier modifier_;
        ShapeSpec thisObject2;

        composer.startGroup(-532959117);
        // Only provider is compared here, giving 32 for changed and 16 for unchanged; the constant
        // leaves the content and provider slots untouched.
        int changed = $changed | (composer.changedRef(provider) ? 32 : 16) | 0x6cb6d80;

        if (composer.shouldExecute(changed & 1, (0x2492493 & changed) != 38347922)) {
            composer.startDefaults();
            int i;
            if (($changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                // Clearing the 0x380000 bits drops one slot's flags before they are forwarded, and
                // the 0xffffffe mask on the call also clears bit 0.
                i = changed & ~0x380000;
                modifier_ = modifier;
                thisObject2 = shape;
                shape_ = typography;
            } else {
                float thisObject = Dimens.defaultElevation;
                ColorPalette static_provider = (ColorPalette) composer.consume(ThemeColors.local);
                ShapeSpec it = static_provider.cachedItemColors;

                // The palette caches the item colors after the first lookup.
                thisObject2 = it == null
                        ? (static_provider.cachedItemColors = new ShapeSpec(ThemeColors.fromKey(static_provider, ThemeKeys.primaryColor), ThemeColors.fromKey(static_provider, ThemeKeys.secondaryColor), ThemeColors.fromKey(static_provider, ThemeKeys.tertiaryColor),
                        Dimensions.withAlpha(ThemeColors.fromKey(static_provider, ThemeKeys.disabledPrimaryColor), ThemeKeys.disabledPrimaryAlpha), Dimensions.withAlpha(ThemeColors.fromKey(static_provider, ThemeKeys.disabledSecondaryColor), ThemeKeys.disabledSecondaryAlpha), Dimensions.withAlpha(ThemeColors.fromKey(static_provider, ThemeKeys.disabledTertiaryColor), ThemeKeys.disabledTertiaryAlpha)))
                        : it;

                i = changed & ~0x380000;
                FixedPadding padding = Dimens.defaultPadding;
                EmptyModifier modifier2 = EmptyModifier.INSTANCE;
                shape_ = padding;
                modifier_ = modifier2;
                // The defaults branch forces expanded to true, whatever the argument was.
                expanded = true;
            }

            composer.endDefaults();
            SheetBody.MenuItemContent(content, provider, modifier_, expanded, thisObject2, shape_, composer, 0xffffffe & i);
        } else {
            composer.skipToGroupEnd();
            modifier_ = modifier;
            thisObject2 = shape;
            shape_ = typography;
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ThemedContentUpdate(content, provider, modifier_, expanded, thisObject2, shape_, $changed);
        }
    }
}
