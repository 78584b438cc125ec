package unnamed;

import java.util.UUID;

/** Factories of the popup host: kind 9 makes the popup's id, kind 10 the default test tag. */
public final class EnterFactory implements Provider {
    public final byte kind;

    public EnterFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 9:
                return UUID.randomUUID();
            default:
                return "DEFAULT_TEST_TAG";
        }
    }
}
