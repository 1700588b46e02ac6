// Stand-in for Blankj's utilcode (its dependencies are not served here): builds styled text from
// appended pieces; setClickSpan makes the last piece clickable, and create() puts the text into
// the TextView with link movement so that the spans receive taps.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class SpanUtils {
  private final TextView textView;
  private final SpannableStringBuilder builder = new SpannableStringBuilder();
  private int lastStart;

  private SpanUtils(TextView textView) {
    this.textView = textView;
  }

  public static SpanUtils with(TextView textView) {
    return new SpanUtils(textView);
  }

  public SpanUtils append(CharSequence text) {
    lastStart = builder.length();
    builder.append(text);
    return this;
  }

  public SpanUtils setClickSpan(final int color, final boolean underline,
      final View.OnClickListener listener) {
    ClickableSpan span = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        listener.onClick(widget);
      }

      @Override
      public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
      }
    };
    builder.setSpan(span, lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return this;
  }

  public SpannableStringBuilder create() {
    if (textView != null) {
      textView.setText(builder);
      // This sets link movement even when nothing was made clickable, and replaces any movement
      // method already set. utilcode sets it only when a click span is added and no movement
      // method is present.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    return builder;
  }
}
