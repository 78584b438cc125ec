package unnamed;

// Stand-in for the controller's connect task (kind 0): it finds the token's session in-process and completes the future.
public final class ConnectRunnable implements Runnable {
    public final SettableResult pending;
    public final SessionPlayerController controller;
    public final byte kind;

    public ConnectRunnable(SettableResult pending, SessionPlayerController controller, byte kind) {
        this.pending = pending;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                String service = controller.token.componentName.getClassName();
                Session found = null;
                synchronized (Session.LOCK) {
                    for (Session session : Session.SESSIONS.values()) {
                        if (!session.impl.released && session.context.getClass().getName().equals(service)) {
                            found = session;
                        }
                    }
                }
                // The service hands its session out; without a running service, or with none to give, the
                // controller is refused as a refused bind would be.
                if (found != null) {
                    found = ((MediaSessionService) found.context).onGetSession(new ControllerInfo());
                }
                if (found == null) {
                    pending.completeExceptionally(new SecurityException("no session of " + service));
                } else {
                    controller.session = found;
                    pending.set(controller);
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
