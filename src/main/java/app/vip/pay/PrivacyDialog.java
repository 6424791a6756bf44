/*
 * A bottom-aligned, full-width dialog that cannot be cancelled and asks the user to accept an
 * agreement. The constructor builds the view at once. Each of the two buttons dismisses the dialog
 * and then tells the optional listener which choice was made. A fixed sentence gets two clickable,
 * coloured phrases, and each phrase opens the same activity with a different code. The listener is
 * read only when a button is clicked, so setListener can run after construction and before the
 * user taps.
 */
package app.vip.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.ui.HttpPrivacy193Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyDialog extends Dialog {
    /**
     * Must be an Activity, because initView casts it to read the display metrics.
     */
    public final Context context;
    public PrivacyListener listener;

    /**
     * initView runs here, so the layout, window size and spans are all in place before setListener
     * can be called.
     */
    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    /**
     * Dismisses first and then notifies; a null listener means the tap only closes the dialog.
     */
    private void onConfirmClicked(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onRefuseClicked(View view) {
        dismiss();
        if (listener != null) {
            listener.onRefuse();
        }
    }

    public final void initView() {
        setContentView(R.layout.dialog_spl_http);
        // The dialog then closes through its buttons rather than by the back key or a tap outside.
        setCancelable(false);
        Window window = getWindow();
        // Stays null when there is no window, which skips the width step below.
        WindowManager.LayoutParams attributes = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Multiplying by 1.0f keeps the full screen width; a display 1080 pixels wide gives a
            // width of 1080.
            attributes.width = (int) (displayMetrics.widthPixels * 1.0f);
            window.setAttributes(attributes);
        }
        findViewById(R.id.tvClickYes).setOnClickListener(view -> onConfirmClicked(view));
        findViewById(R.id.tvClickNo).setOnClickListener(view -> onRefuseClicked(view));
        TextView textView = findViewById(R.id.tvHttps);
        // The sentence contains the two bracketed phrases that the patterns below search for. Each
        // match gets a clickable span and a colour span over the same start and end.
        SpannableString spannableString = new SpannableString("《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议");
        Pattern agreementPattern = Pattern.compile("《用户协议》");
        Pattern privacyPattern = Pattern.compile("《隐私政策》");
        Matcher agreementMatcher = agreementPattern.matcher(spannableString);
        Matcher privacyMatcher = privacyPattern.matcher(spannableString);
        // The text is replaced only when the first phrase is found, and the second phrase is
        // styled only inside this branch. Without a first match, the view keeps its layout text.
        if (agreementMatcher.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Passes 1 for the first phrase; the second phrase's span passes 2 to the same
                    // method.
                    HttpPrivacy193Activity.startIntent(PrivacyDialog.this.context, 1);
                }
            }, agreementMatcher.start(), agreementMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0A71FE")), agreementMatcher.start(), agreementMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (privacyMatcher.find()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        HttpPrivacy193Activity.startIntent(PrivacyDialog.this.context, 2);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setLinearText(false);
                    }
                }, privacyMatcher.start(), privacyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0A71FE")), privacyMatcher.start(), privacyMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
            // LinkMovementMethod routes taps on the text to the clickable spans; without it, the
            // spans would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public PrivacyDialog setListener(PrivacyListener privacyListener) {
        this.listener = privacyListener;
        return this;
    }

    /**
     * Exactly one of these is called for each button tap, after the dialog has been dismissed.
     */
    public interface PrivacyListener {
        void onConfirm();

        void onRefuse();
    }
}
