// Stand-in for the OTP text view library's listener (not served): told of every change of the typed code
// and of the code once it has the view's length.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
