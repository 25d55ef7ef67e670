// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served by any registry): a WebView with
// JavaScript on whose bridge object is registered as a plain JavaScript interface, under its
// namespace or "_dsbridge" when it has none. Tests reach it through
// shadowOf(webView).getJavascriptInterface(name) and call its methods as a page script would.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
    }

    /** Exposes the object's @JavascriptInterface methods (Object arg[, CompletionHandler]) to the page. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "_dsbridge" : namespace);
    }
}
