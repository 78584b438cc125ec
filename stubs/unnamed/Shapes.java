package unnamed;

/** Stand-in for the remembered shape of a sheet, made once per call site. */
public final class Shapes {
    private Shapes() {
    }

    public static Shape rememberShape(Composer composer) {
        Object shape = composer.rememberedValue();
        if (shape == ComposerInternals.EMPTY) {
            shape = new Shape();
            composer.updateRememberedValue(shape);
        }
        return (Shape) shape;
    }
}
