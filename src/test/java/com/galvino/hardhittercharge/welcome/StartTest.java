/*
 * Covers the first start: the agreement notice and then the three welcome pages, both shown by way
 * of SplishAct. Each test starts from a fresh install. The notice text must hold two links, in
 * every language, that open BaseWebActivity on the flavour's agreement and privacy pages. Agreeing
 * must be saved and lead through the welcome pages to LoginAct, or to HomeAct when a valid login
 * is saved. Quitting must end the process and leave the agreement unsaved.
 */
package com.galvino.hardhittercharge.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

/** First start: the agreement notice and the welcome pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // The backend is started only for its effect; its return value is not kept here.
        AppTestSupport.backend();
        AppTestSupport.freshInstall();
    }

    /**
     * On a fresh install the first screen after the splash must be the notice, and every test that
     * needs the notice relies on this check.
     */
    private static Activity startToNotice() {
        AppTestSupport.launch(SplishAct.class);
        Activity notice = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(notice), notice instanceof HHDUserNoticeActivity);
        return notice;
    }

    /** Swipes to the last welcome page and clicks its button; returns the screen it opens. */
    private static Activity lastWelcomePageButton(Activity welcome) {
        ViewPager pager = welcome.findViewById(R.id.wel_viewpg);
        View jump = welcome.findViewById(R.id.jump_img);
        // The pager must have three pages, and the jump button must stay hidden until the last
        // page is shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(jump.isShown());
        pager.setCurrentItem(2);
        // Page index 2 is the last of three. The wait covers the button becoming visible only
        // after the page change has been handled.
        AppTestSupport.idleUntil(jump::isShown, 5000);
        jump.performClick();
        return AppTestSupport.followNext(5000);
    }

    @Test
    public void noticeLinksOpenTheAgreementAndPrivacyPagesInEachLanguage() {
        // In each row, the first element is saved under "lan" before the splash starts; the other
        // two are the texts expected under the first and second link.
        String[][] links = {{"", "《用户服务协议》", "《隐私政策》"}, {"en", "User Services Agreement", "Privacy Charter"},
                {"ru", "Соглашение об оказании услуг пользователям", "Политика защиты личной информации"}};
        // The two URLs do not depend on the language, so the same pair is checked for every row.
        String[] urls = {FlavorsManager.getInstance().getAgreement(), FlavorsManager.getInstance().getPrivacy()};
        for (String[] lang : links) {
            SPUtil.getInstance().setString("lan", lang[0]);
            Activity notice = startToNotice();
            TextView content = notice.findViewById(R.id.user_protocol_notice_content);
            Spanned text = (Spanned) content.getText();
            // There must be exactly two clickable spans; the test expects getSpans to return them
            // in text order, agreement first.
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(2, spans.length);
            for (int i = 0; i < 2; i++) {
                CharSequence linked = text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]));
                assertEquals(lang[i + 1], linked.toString());
                // Clicking a span with its TextView as the widget must open a web page that loads
                // the matching URL: span 0 the agreement, span 1 the privacy page.
                spans[i].onClick(content);
                Activity page = AppTestSupport.followNext(5000);
                assertTrue(String.valueOf(page), page instanceof BaseWebActivity);
                WebView web = page.findViewById(R.id.base_web_web_view);
                assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void agreeingIsSavedAndShowsTheWelcomePagesWhoseLastOpensLogin() {
        Activity notice = startToNotice();
        notice.findViewById(R.id.user_protocol_notice_agree_button).performClick();
        Activity welcome = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(welcome), welcome instanceof WelcomeActivity);
        // The agreement must already be saved once the welcome pages are showing, before the user
        // leaves them.
        assertTrue(SPUtil.getInstance().isAgreeProtocol());
        Activity next = lastWelcomePageButton(welcome);
        assertTrue(String.valueOf(next), next instanceof LoginAct);
    }

    @Test
    public void welcomePagesOpenHomeWhenAValidTokenIsSaved() {
        AppTestSupport.login("13800000001", "Test1234");
        SPUtil.getInstance().setAgreeProtoco(true);
        // setFirst(true) brings the welcome pages back even though the notice is agreed, so the
        // test can check the last page's choice when a valid login is saved.
        SPUtil.getInstance().setFirst(true);
        AppTestSupport.launch(SplishAct.class);
        Activity welcome = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(welcome), welcome instanceof WelcomeActivity);
        Activity next = lastWelcomePageButton(welcome);
        assertTrue(String.valueOf(next), next instanceof HomeAct);
    }

    @Test
    public void refusingTheNoticeQuitsTheApp() {
        Activity notice = startToNotice();
        SecurityManager saved = System.getSecurityManager();
        // Only exit is stopped: checkPermission allows everything else, and checkExit throws an
        // exception that carries the status, so System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            notice.findViewById(R.id.user_protocol_notice_quit_button).performClick();
            // This line runs only if the quit click returned without calling System.exit.
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The saved manager is put back in finally, so later tests run as before even if an
            // assertion fails.
            System.setSecurityManager(saved);
        }
        assertTrue(notice.isFinishing());
        // Besides calling exit, the quit path must finish the notice and kill the app's own
        // process, which the shadow records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Quitting must not save the agreement, so the next start shows the notice again.
        assertFalse(SPUtil.getInstance().isAgreeProtocol());
    }
}
