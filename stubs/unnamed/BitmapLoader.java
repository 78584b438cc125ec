package unnamed;

// Stand-in for the media session's artwork loader; nothing here asks for artwork.
public interface BitmapLoader {
}
