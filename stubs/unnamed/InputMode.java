package unnamed;

/** Stand-in for the input mode: whether user input stays blocked after the block. */
public enum InputMode {
    AllowUserInput,
    PreventUserInput
}
