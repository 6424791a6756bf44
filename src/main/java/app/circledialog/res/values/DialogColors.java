package app.circledialog.res.values;

/**
 * Colours of the dialogs built by CircleDialogHelper.
 */
public final class DialogColors {
    /**
     * ARGB: alpha 0xFF (opaque), then red 0x00, green 0x7A and blue 0xFF.
     */
    public static final int POSITIVE_BUTTON_TEXT = 0xFF007AFF;

    private DialogColors() {
    }
}
