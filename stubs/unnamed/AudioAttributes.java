package unnamed;

// Stand-in for the player's audio attributes (content type, flags, usage, ...); an engine that sounds nothing reads none.
public final class AudioAttributes {
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isHapticMuted, boolean isContentSpatialized) {
    }
}
