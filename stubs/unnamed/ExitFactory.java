package unnamed;

/** Kind 17: the default of the popup host's boolean local, false. */
public final class ExitFactory implements Provider {
    public final byte kind;

    public ExitFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
