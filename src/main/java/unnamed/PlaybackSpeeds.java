package unnamed;

import java.util.List;

/** The playback speeds that the speed setting cycles through. */
public final class PlaybackSpeeds {
    public static final List VALUES = ThrowHelper.listOf(new Float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f});

    private PlaybackSpeeds() {
    }
}
