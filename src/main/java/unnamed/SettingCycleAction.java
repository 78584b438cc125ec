/*
 * Click actions that advance one setting to its next allowed value and hand the change to the
 * settings store. The kind byte picks the setting. Each branch reads the current SettingsValue
 * from the state, finds its position in a fixed list, takes the next entry with wrap-around, and
 * submits an update action carrying a per-setting code byte. Theme instead rotates by enum
 * ordinal. Every non-failing branch returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class SettingCycleAction implements Provider {
    /**
     * 0 is retention days, 1 refresh hours, 2 theme, 3 playback speed, 4 forward skip and 5 back
     * skip; any other value is max downloads.
     */
    public final byte kind;
    public final SettingsStore store;
    public final State state;

    @Override // unnamed.Provider
    public final Object invoke() {
        AppTheme appTheme;
        switch (this.kind) {
            case 0:
                Unit static_provider = Unit.INSTANCE;
                State static_provider2 = this.state;
                SettingsStore static_provider3 = this.store;
                List settingsFactory = ThrowHelper.listOf(new Integer[]{0, 7, 14, 30, 90});
                // indexOf plus one, modulo size, steps forward and wraps. For example, 30 (index
                // 3) gives 90, and 90 (index 4) gives (4 + 1) % 5 = 0, so 0. A value missing from
                // the list gives indexOf -1 and lands on the first entry.
                int newRetention = ((Number) settingsFactory.get((settingsFactory.indexOf(((SettingsValue) static_provider2.getValue()).retentionDays) + 1) % settingsFactory.size())).intValue();
                // Every integer setting goes through SetRetentionAction and is told apart only by
                // the trailing byte: 2 here, then 1, 4, 3 and 0 in the later branches.
                static_provider3.update(new SetRetentionAction(static_provider3, newRetention, null, (byte) 2));
                return static_provider;
            case 1:
                Unit static_provider4 = Unit.INSTANCE;
                State static_provider5 = this.state;
                SettingsStore static_provider6 = this.store;
                List settingsFactory2 = ThrowHelper.listOf(new Integer[]{1, 3, 6, 12, 24});
                int newRetention2 = ((Number) settingsFactory2.get((settingsFactory2.indexOf(((SettingsValue) static_provider5.getValue()).refreshHours) + 1) % settingsFactory2.size())).intValue();
                static_provider6.update(new SetRetentionAction(static_provider6, newRetention2, null, (byte) 1));
                return static_provider4;
            case 2:
                Unit static_provider7 = Unit.INSTANCE;
                State static_provider8 = this.state;
                SettingsStore static_provider9 = this.store;
                // Ordinals 0, 1 and 2 map to DARK, SYSTEM and LIGHT. Any other ordinal calls
                // Errors.unreachable and returns null.
                switch (((SettingsValue) static_provider8.getValue()).theme.ordinal()) {
                    case 0:
                        appTheme = AppTheme.DARK;
                        break;
                    case 1:
                        appTheme = AppTheme.SYSTEM;
                        break;
                    case 2:
                        appTheme = AppTheme.LIGHT;
                        break;
                    default:
                        Errors.unreachable();
                        return null;
                }
                static_provider9.update(new SetThemeAction(static_provider9, appTheme, null, (byte) 5));
                return static_provider7;
            case 3:
                Unit static_provider10 = Unit.INSTANCE;
                State static_provider11 = this.state;
                SettingsStore static_provider12 = this.store;
                List speeds = PlaybackSpeeds.VALUES;
                // The stored float is looked up in the speed list with indexOf, so a speed that
                // matches no entry exactly restarts at the first one.
                float newSpeed = ((Number) speeds.get((speeds.indexOf(((SettingsValue) static_provider11.getValue()).playbackSpeed) + 1) % speeds.size())).floatValue();
                static_provider12.update(new SetPlaybackSpeedAction(static_provider12, newSpeed, null));
                return static_provider10;
            case 4:
                Unit static_provider13 = Unit.INSTANCE;
                State static_provider14 = this.state;
                SettingsStore static_provider15 = this.store;
                List settingsFactory3 = ThrowHelper.listOf(new Integer[]{10, 15, 30, 45, 60});
                int newRetention3 = ((Number) settingsFactory3.get((settingsFactory3.indexOf(((SettingsValue) static_provider14.getValue()).forwardSkipSeconds) + 1) % settingsFactory3.size())).intValue();
                static_provider15.update(new SetRetentionAction(static_provider15, newRetention3, null, (byte) 4));
                return static_provider13;
            case 5:
                Unit static_provider16 = Unit.INSTANCE;
                State static_provider17 = this.state;
                SettingsStore static_provider18 = this.store;
                List settingsFactory4 = ThrowHelper.listOf(new Integer[]{5, 10, 15, 30});
                // This list has four entries, so 30 wraps to index (3 + 1) % 4 = 0, giving 5.
                int newRetention4 = ((Number) settingsFactory4.get((settingsFactory4.indexOf(((SettingsValue) static_provider17.getValue()).backSkipSeconds) + 1) % settingsFactory4.size())).intValue();
                static_provider18.update(new SetRetentionAction(static_provider18, newRetention4, null, (byte) 3));
                return static_provider16;
            default:
                Unit static_provider19 = Unit.INSTANCE;
                State static_provider20 = this.state;
                SettingsStore static_provider21 = this.store;
                List settingsFactory5 = ThrowHelper.listOf(new Integer[]{1, 2, 3, 5, 10});
                // For example, 5 (index 3) advances to 10, and 10 wraps to 1.
                int newRetention5 = ((Number) settingsFactory5.get((settingsFactory5.indexOf(((SettingsValue) static_provider20.getValue()).maxDownloads) + 1) % settingsFactory5.size())).intValue();
                static_provider21.update(new SetRetentionAction(static_provider21, newRetention5, null, (byte) 0));
                return static_provider19;
        }
    }

    public SettingCycleAction(SettingsStore store, State state, byte kind) {
        this.kind = kind;
        this.store = store;
        this.state = state;
    }
}
