/*
 * Covers the news tab's category and article list, an article's page, and posting comments,
 * replies and likes, all through the app's screens against the stub server. Posts stay on the
 * server for the whole run, so each test uses its own article CID. The posting tests close and
 * reopen a screen to read back what the server kept. logIn signs in through ApiLoader and waits
 * until ServiceXQ reports a login, and the @After logout keeps that login out of later tests. The
 * logout matters most for the article test, which expects a logged-out reader. The helpers open a
 * screen with a CID extra, fill and send the latest comment box, and compare an icon's tint.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static com.live.shuoqiudi.SportsApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityCommentList;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The news: the home's news tab, an article with its comments, and posting comments, replies and likes, against
 * the stub API server (which keeps what is posted for the whole run: each test posts to an article of its own).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void useStubServer() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
    }

    @After
    public void logOut() {
        // Runs after every test, so a login made by one test does not carry into another, such as
        // the article test that expects the login screen.
        ServiceXQ.get().logOut();
    }

    /** Logs in to an account of the server's (registered on the first login, as 球迷7007). */
    private static void logIn() throws InterruptedException {
        // subscribe is given no callbacks, so an error from the call goes unseen here. The wait
        // below is what shows the login finished.
        ApiLoader.loginByPwd("13700137007", "pass07").subscribe();
        waitFor(ServiceXQ.get()::isLogin);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, int cid) {
        // The screens read the article id from the "CID" extra, the same extra the news list puts
        // on the intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CID", cid);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean tinted(ImageView view, String color) {
        // The check relies on PorterDuffColorFilter's value equality, so it passes only for that
        // exact colour with SRC_ATOP. An icon with no filter gives false.
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP).equals(view.getColorFilter());
    }

    /** Types the text into the comment box last opened and sends it; the box. */
    private static Dialog send(String text) {
        // The box is the dialog the caller's click just opened, taken as the latest one
        // ShadowDialog recorded.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.dialog_comment_et)).setText(text);
        box.findViewById(R.id.dialog_comment_bt).performClick();
        // The box is returned so a caller can check whether it stayed open after sending.
        return box;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newsTabListsTheCategoriesAndTheArticlesPaged() throws Exception {
        try (ActivityController<Activity> controller = SportsApp.launch()) {
            Activity home = controller.get();
            home.findViewById(R.id.tab_news).performClick();
            // The news page is found by its fragment tag "news" once the tab_news click has shown
            // it.
            Fragment news = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("news");
            // The category pages are child fragments that appear after the server's categories
            // load, so the test waits for at least one.
            waitFor(() -> news.getChildFragmentManager().getFragments().size() > 0);
            assertEquals(List.of("全部", "英超", "中超", "NBA"), texts(news.getView().findViewById(R.id.tab_layout)));
            View all = news.getChildFragmentManager().getFragments().get(0).getView();
            RecyclerView list = all.findViewById(R.id.recycler_view);
            waitFor(() -> list.getChildCount() > 0);
            List<EntryInformationList.DataBean.DataListBean> rows = ((BaseRecyclerAdapter<EntryInformationList.DataBean.DataListBean>) list.getAdapter()).getmList();
            // The first page holds 20 articles.
            assertEquals(20, rows.size());
            assertTrue(texts(list).contains("阿森纳2比1力克切尔西"));
            // the next page: the last two
            ((SmartRefreshLayout) all.findViewById(R.id.smart_refresh)).autoLoadMore();
            // The load-more request brings the last two articles, so the count becomes 20 + 2 =
            // 22, and index 21 is the last one.
            waitFor(() -> rows.size() == 22);
            assertEquals("太阳阵容调整", rows.get(21).getTitle());
            // an article opens
            list.getChildAt(0).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ActivityInformationDetail.class.getName(), started.getComponent().getClassName());
            // 5001 is the first row's article id, and 0 is only the default used if the extra is
            // missing.
            assertEquals(5001, started.getIntExtra("CID", 0));
        }
    }

    @Test
    public void articleShowsItsContentTagsAndComments() throws Exception {
        try (ActivityController<ActivityInformationDetail> controller = open(ActivityInformationDetail.class, 5001)) {
            ActivityInformationDetail article = controller.get();
            // The title and the content root fill at different times, so the test waits for both
            // before reading the page.
            waitFor(() -> !text(article, R.id.title).isEmpty() && article.findViewById(R.id.p_content_root).getVisibility() == View.VISIBLE);
            assertEquals("阿森纳2比1力克切尔西", text(article, R.id.title));
            assertEquals(List.of("英超", "2", "12"), List.of(text(article, R.id.match_name), text(article, R.id.tv_comment_num), text(article, R.id.tv_like_num)));
            // The article body goes to the WebView through loadDataWithBaseURL, so the shadow's
            // last call holds the HTML to search.
            assertTrue(shadowOf((WebView) article.findViewById(R.id.web_infomation_detail)).getLastLoadDataWithBaseURL().data.contains("伦敦德比"));
            assertTrue(texts(article.findViewById(R.id.detail_page_lv_comment)).containsAll(List.of("枪手老王", "这场踢得漂亮", "蓝军球迷:", "下回再来", "中场控制得好")));
            // a team's tag opens its match; the league's has none
            View tags = article.findViewById(R.id.tv_flag);
            assertEquals(List.of("阿森纳", "英超"), texts(tags));
            withText(tags, "英超").performClick();
            // A null intent means the league tag started no screen.
            assertEquals(null, shadowOf(article).getNextStartedActivity());
            withText(tags, "阿森纳").performClick();
            assertEquals(ActivityVideo.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
            // The team tag also stores the match id 880101 under "match_id" in SPUtils.
            assertEquals(880101, SPUtils.getInstance().getInt("match_id"));
            // commenting asks a logged-out reader to log in first
            article.findViewById(R.id.detail_page_do_comment).performClick();
            // The login screen is checked by name as a string, since its class is not imported
            // here.
            assertEquals("com.live.shuoqiudi.ui.activity.ActivityLoginByPwd", shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aPostedCommentAndALikeShowOnReadingAgain() throws Exception {
        logIn();
        try (ActivityController<ActivityInformationDetail> controller = open(ActivityInformationDetail.class, 5002)) {
            ActivityInformationDetail article = controller.get();
            // The article starts with 5 likes. The comment bar must be visible before the comment
            // button is tapped.
            waitFor(() -> "5".equals(text(article, R.id.tv_like_num)) && article.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
            article.findViewById(R.id.detail_page_do_comment).performClick();
            send("海港漂亮");
            waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            ImageView heart = article.findViewById(R.id.iv_heart);
            heart.performClick();
            // Just after the tap, the heart takes the #FF5C5C tint.
            waitFor(() -> tinted(heart, "#FF5C5C"));
        }
        try (ActivityController<ActivityInformationDetail> controller = open(ActivityInformationDetail.class, 5002)) {
            ActivityInformationDetail article = controller.get();
            // Reopening reads the server's count, which is 5 + 1 = 6 after this test's like.
            waitFor(() -> "6".equals(text(article, R.id.tv_like_num)) && article.findViewById(R.id.p_content_root).getVisibility() == View.VISIBLE);
            assertEquals("1", text(article, R.id.tv_comment_num));
            // On reopening, the liked heart shows #27C5C3 rather than the #FF5C5C it took just
            // after the tap.
            assertTrue(tinted(article.findViewById(R.id.iv_heart), "#27C5C3"));
            assertTrue(texts(article.findViewById(R.id.detail_page_lv_comment)).containsAll(List.of("球迷7007", "海港漂亮")));
        }
    }

    @Test
    public void aReplyAndACommentsLikeShowOnReadingAgain() throws Exception {
        logIn();
        try (ActivityController<ActivityCommentList> controller = open(ActivityCommentList.class, 5003)) {
            ActivityCommentList comments = controller.get();
            // The empty view shows first because article 5003 has no comments until this test
            // posts one.
            waitFor(() -> comments.findViewById(R.id.recycler_view_empty).getVisibility() == View.VISIBLE);
            comments.findViewById(R.id.detail_page_do_comment).performClick();
            send("掘金加油");
            waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        try (ActivityController<ActivityCommentList> controller = open(ActivityCommentList.class, 5003)) {
            ActivityCommentList comments = controller.get();
            // "全部评论(1)" confirms the server kept the single comment before anyone replies to it.
            waitFor(() -> "全部评论(1)".equals(text(comments, R.id.tv_all_comment_num)));
            ExpandableListView list = comments.findViewById(R.id.detail_page_lv_comment);
            waitFor(() -> list.getChildCount() > 0);
            // Clicking group 0, the comment, opens the reply box that send then fills.
            list.performItemClick(list.getChildAt(0), 0, 0);
            send("同意");
            waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
            // The like icon is read from child 0, the comment's own row.
            ImageView like = list.getChildAt(0).findViewById(R.id.comment_item_like);
            like.performClick();
            waitFor(() -> tinted(like, "#27C5C3"));
        }
        try (ActivityController<ActivityCommentList> controller = open(ActivityCommentList.class, 5003)) {
            ActivityCommentList comments = controller.get();
            ExpandableListView list = comments.findViewById(R.id.detail_page_lv_comment);
            // More than one child means the comment row and its reply row are both laid out.
            waitFor(() -> list.getChildCount() > 1);
            assertTrue(texts(list).containsAll(List.of("掘金加油", "球迷7007:", "同意")));
            assertTrue(tinted(list.getChildAt(0).findViewById(R.id.comment_item_like), "#27C5C3"));
        }
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        logIn();
        try (ActivityController<ActivityInformationDetail> controller = open(ActivityInformationDetail.class, 5004)) {
            ActivityInformationDetail article = controller.get();
            waitFor(() -> article.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
            article.findViewById(R.id.detail_page_do_comment).performClick();
            Dialog box = send("   ");
            // The toast is asserted at once, with no wait, since the blank text is refused before
            // any request. The box stays open and the list still has no groups.
            assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
            assertTrue(box.isShowing());
            assertEquals(0, ((ExpandableListView) article.findViewById(R.id.detail_page_lv_comment)).getExpandableListAdapter().getGroupCount());
        }
    }
}
