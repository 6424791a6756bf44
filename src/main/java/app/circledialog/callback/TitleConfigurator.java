package app.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

/**
 * Changes the title section of a dialog being built.
 */
public interface TitleConfigurator {
    /**
     * Receives the dialog's title params; edit them in place.
     */
    void configure(TitleParams params);
}
