package unnamed;

/** Stand-in for the menu item colours: text and icons, enabled and disabled (ARGB). */
public final class ShapeSpec {
    public ShapeSpec(long textColor, long leadingIconColor, long trailingIconColor, long disabledTextColor, long disabledLeadingIconColor, long disabledTrailingIconColor) {
    }
}
