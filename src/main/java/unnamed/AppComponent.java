package unnamed;

/** The app's dependency-injection component, as its build would generate it; AppComponentImpl is the one implementation. */
public interface AppComponent {
}
