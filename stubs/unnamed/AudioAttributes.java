package unnamed;

// Stand-in for the player's audio attributes (content type, flags, usage, ...), kept as given.
public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    public final boolean isHapticMuted;
    public final boolean isContentSpatialized;

    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isHapticMuted, boolean isContentSpatialized) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
        this.isHapticMuted = isHapticMuted;
        this.isContentSpatialized = isContentSpatialized;
    }
}
