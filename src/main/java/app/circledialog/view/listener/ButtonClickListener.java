package app.circledialog.view.listener;

import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

/**
 * Listener of a CircleDialogHelper button; returns true to close the dialog.
 */
public interface ButtonClickListener extends OnButtonClickListener {
}
