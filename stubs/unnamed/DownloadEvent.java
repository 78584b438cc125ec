package unnamed;

/** Stand-in for media3's Download as its pre-cache listeners get it; no caller reads into it. */
public final class DownloadEvent {
}
