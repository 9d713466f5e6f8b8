// Stand-in for the OTP text view library (not served): one plain numeric text field instead of a row of
// boxes. It reports each change to its OTPListener, and the code once it is `length` digits long (4, the
// library's default); showSuccess/showError only tint the field.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends AppCompatEditText {
    private final int length = 4;
    private OTPListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBackgroundColor(Color.TRANSPARENT);
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == length) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public String getOtp() {
        return getText() == null ? "" : getText().toString();
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void requestFocusOTP() {
        requestFocus();
    }

    public void showSuccess() {
        setBackgroundColor(Color.rgb(200, 235, 200));
    }

    public void showError() {
        setBackgroundColor(Color.rgb(245, 200, 200));
    }
}
