/*
 * View binding of bottom_sheet_otp_verification.xml, the OTP sheet (OTPVerificationBottomSheet):
 * the root and the views the code names, found by id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.evvero.master.R;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Ten child views plus the root; references are resolved once in bind and never refreshed, so a
 * view that replaces one of them in the tree later is not seen through these fields.
 */
public final class BottomSheetOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView descriptionTV;

  /**
   * OtpTextView comes from the in.aabhasjindal.otptextview library, so the layout must declare
   * that class under R.id.otpView for the cast in bind to succeed.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final LinearLayout otpError;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView timerTV;

  @NonNull
  public final LinearLayout resendOTPLL;

  @NonNull
  public final TextView resentBtn;

  /**
   * A Button, unlike resentBtn, which is typed as a TextView; the casts in bind depend on these
   * field types matching the layout.
   */
  @NonNull
  public final Button otpVerifyBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: instances come only from bind, which passes the views in this same order.
   */
  private BottomSheetOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTV,
      @NonNull TextView descriptionTV,
      @NonNull OtpTextView otpView,
      @NonNull LinearLayout otpError,
      @NonNull TextView errorTv,
      @NonNull TextView timerTV,
      @NonNull LinearLayout resendOTPLL,
      @NonNull TextView resentBtn,
      @NonNull Button otpVerifyBtn,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleTV = titleTV;
    this.descriptionTV = descriptionTV;
    this.otpView = otpView;
    this.otpError = otpError;
    this.errorTv = errorTv;
    this.timerTV = timerTV;
    this.resendOTPLL = resendOTPLL;
    this.resentBtn = resentBtn;
    this.otpVerifyBtn = otpVerifyBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static BottomSheetOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // until a caller adds it to a container; placing getRoot() is up to the caller.
    return bind(inflater.inflate(R.layout.bottom_sheet_otp_verification, null, false));
  }

  @NonNull
  public static BottomSheetOtpVerificationBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout and each lookup to its field type, so if the layout holds a
    // view of another class under one of these ids, a ClassCastException is thrown here.
    return new BottomSheetOtpVerificationBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.titleTV),
        (TextView) rootView.findViewById(R.id.descriptionTV),
        (OtpTextView) rootView.findViewById(R.id.otpView),
        (LinearLayout) rootView.findViewById(R.id.otpError),
        (TextView) rootView.findViewById(R.id.errorTv),
        (TextView) rootView.findViewById(R.id.timerTV),
        (LinearLayout) rootView.findViewById(R.id.resendOTPLL),
        (TextView) rootView.findViewById(R.id.resentBtn),
        (Button) rootView.findViewById(R.id.otpVerifyBtn),
        (ProgressBar) rootView.findViewById(R.id.progressBar));
  }
}
