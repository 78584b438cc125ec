package unnamed;

/** Kind 17: the default of the popup host's boolean local, false. */
public final class ExitFactory implements Provider {

    public ExitFactory(byte kind) {
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
