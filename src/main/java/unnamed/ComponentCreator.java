package unnamed;

import android.content.Context;

/** Builds the app's component for ComponentHolder (kind 19, the only kind the files build). */
public final class ComponentCreator implements Provider {
    public final Context app;

    public ComponentCreator(Context app, byte kind) {
        this.app = app;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        return new AppComponentImpl(this.app);
    }
}
