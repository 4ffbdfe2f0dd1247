// Stand-in for RichText (com.zzhoujay.richtext.RichText): renders HTML into a TextView through android.text.Html, images loaded over HTTP.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /** Shows the HTML in the TextView; img sources are fetched with the HtmlTextView stand-in's getter. */
    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new HtmlHttpImageGetter(textView), null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
