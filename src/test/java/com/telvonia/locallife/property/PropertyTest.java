/*
 * Robolectric tests of the community property screens: the hub with the manager's contact, the
 * repair and feedback lists, submitting feedback with labels and photos, the detail screen's reply
 * and evaluation, and the visitor invitation. Each test reaches its screens through fromHome,
 * which signs in, answers the home grid with GRID and taps an entry by name. This file's
 * follow(Activity) then builds whatever activity the last screen started. Answers are registered
 * on backend before the tap that needs them, checks read both recorded request bodies and the
 * visible text gathered by texts, and controllers are paused and resumed to make screens reload
 * after a child screen finishes.
 */
package com.telvonia.locallife.property;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.ui.home.communityproperty.AddFeedBackActivity;
import com.telvonia.locallife.ui.home.communityproperty.CommunityPropertyActivity;
import com.telvonia.locallife.ui.home.communityproperty.FeedbackEvaluateActivity;
import com.telvonia.locallife.ui.home.communityproperty.OwnerFeedbackActivity;
import com.telvonia.locallife.ui.home.communityproperty.OwnerFeedbackDeatilActivity;
import com.telvonia.locallife.ui.home.visitor.AddVisitorActivity;
import com.telvonia.locallife.ui.home.visitor.SelectVistorHouseActivity;
import com.telvonia.locallife.ui.home.visitor.VisitorCodeActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The property hub, feedback and repair lists, submitting, detail with reply and evaluation, visitor invitation. */
public class PropertyTest extends AppTest {

    /**
     * Two home-grid entries; fromHome taps one by its name.
     */
    static final String GRID = "[{\"code\":\"shequwuye\",\"name\":\"社区物业\"},{\"code\":\"fangkeyaoqing\",\"name\":\"访客邀请\"}]";
    /**
     * Two items with different status, served as the getUserBacks answer whatever backType is
     * asked, so the repair and feedback lists show the same rows.
     */
    static final String LIST = "[{\"backId\":\"b1\",\"status\":1,\"backDesc\":\"楼道灯坏了好几天了\",\"createDate\":1700000000000},"
            + "{\"backId\":\"b2\",\"status\":2,\"backDesc\":\"电梯异响\",\"createDate\":1700000000000}]";

    // ---- hub -> list -> detail / add

    @Test
    public void hubShowsManagerAndOpensRepairList() {
        backend.ok("api/v1.0/userBack/getContactByCommunityId", "{\"contactName\":\"王管家\",\"contactDetails\":\"0571-88886666\"}");
        backend.ok("api/v1.0/userBack/getUserBacks", LIST);
        Activity hub = fromHome("社区物业").get();
        assertEquals(CommunityPropertyActivity.class, hub.getClass());
        List<String> shown = texts(hub);
        assertTrue(shown.toString(), shown.contains("王管家") && shown.contains("0571-88886666") && shown.contains("当前小区:阳光小区"));
        // The contact is fetched for community 21, the id fromHome gives signIn.
        assertEquals("21", backend.sent("api/v1.0/userBack/getContactByCommunityId").get(0).param("communityId"));

        tap(findText(root(hub), "在线报修"));
        Activity list = follow(hub).get();
        assertEquals(OwnerFeedbackActivity.class, list.getClass());
        // The repair list is asked for backType 2.
        assertEquals("2", backend.sent("api/v1.0/userBack/getUserBacks").get(0).param("backType"));
        shown = texts(list);
        assertTrue(shown.toString(), shown.contains("楼道灯坏了好几天了") && shown.contains("电梯异响") && shown.contains("我要报修"));

        tap(findText(root(list), "电梯异响"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OwnerFeedbackDeatilActivity.class, classOf(detail));
        // A row starts the detail with its backId as id and the list's type 2, and 我要报修 starts the
        // add screen with the same type.
        assertEquals("b2", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("type", 0));
        tap(findText(root(list), "我要报修"));
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddFeedBackActivity.class, classOf(add));
        assertEquals(2, add.getIntExtra("type", 0));
    }

    // ---- submit a feedback with labels, text and photos

    @Test
    public void submitFeedbackWithFourPhotos_listShowsIt() throws Exception {
        feedbackAnswers();
        backend.ok("api/v1.0/uploadImages", "[\"http://img.test/1.jpg\",\"http://img.test/2.jpg\"]");
        backend.ok("api/v1.0/userBack/addUserback", "{}");
        ActivityController<Activity> listC = feedbackList();
        // feedbackList has already tapped 我要反馈, so the add screen is the next started activity.
        ActivityController<Activity> addC = follow(listC.get());
        Activity add = addC.get();
        // Labels are asked for backType 1 and community 21; tapping 电梯 picks the label whose id,
        // 12, appears in the submitted body.
        assertEquals("1", backend.sent("api/v1.0/userBack/getUserBackLabelsByParam").get(0).param("backType"));
        assertEquals("21", backend.sent("api/v1.0/userBack/getUserBackLabelsByParam").get(0).param("communityId"));
        tap(findText(root(add), "电梯"));

        // an empty text and one under ten characters are refused on screen
        tap(findText(root(add), "提交"));
        assertEquals("请先填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("电梯异响");
        tap(findText(root(add), "提交"));
        assertEquals("反馈内容最少为10个字", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on screen: 电梯异响 is four characters, under ten, and no addUserback
        // request is sent.
        assertTrue(backend.sent("api/v1.0/userBack/addUserback").isEmpty());

        String text = "电梯每天早上都有异响，请尽快派人检修";
        ((EditText) add.findViewById(R.id.et_content)).setText(text);
        tap(findText(root(add), "添加图片"));
        tap(findText(root(ShadowDialog.getLatestDialog()), "从手机相册选择"));
        assertEquals(AlbumActivity.class, classOf(shadowOf(add).getNextStartedActivity()));
        // the picker hands back what the user picked; four photos at most; the label stays
        addC.pause();
        AlbumActivity.sResult.onAction(100, picked(3));
        addC.resume();
        idle();
        tap(findText(root(add), "添加图片"));
        tap(findText(root(ShadowDialog.getLatestDialog()), "从手机相册选择"));
        AlbumActivity.sResult.onAction(100, picked(1));
        idle();
        // Three photos then one make four, and the 添加图片 entry is gone once four are picked.
        assertNull(findText(root(add), "添加图片"));
        tap(findText(root(add), "提交"));

        Backend.Sent upload = backend.sent("api/v1.0/uploadImages").get(0);
        // The upload must hold four multipart parts named images: splitting on that marker gives
        // five pieces, and five minus one is four.
        assertEquals(4, upload.body.split("name=\"images\"").length - 1);
        String sent = backend.sent("api/v1.0/userBack/addUserback").get(0).body;
        // picUrls are the URLs the upload answered, two here although four photos went up, so the
        // body takes them as the server returns them.
        assertTrue(sent, sent.contains("\"backDesc\":\"" + text + "\"") && sent.contains("\"backType\":1")
                && sent.contains("\"communityId\":21") && sent.contains("\"backLabelId\":\"12\"")
                && sent.contains("\"picUrls\":[\"http://img.test/1.jpg\",\"http://img.test/2.jpg\"]"));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        backend.ok("api/v1.0/userBack/getUserBacks", "[{\"backId\":\"b3\",\"status\":1,\"backDesc\":\"" + text + "\",\"createDate\":1700000000000}]");
        // After pause and resume the list shows the new item from the changed getUserBacks answer,
        // so it reloads on resume.
        listC.pause().resume();
        idle();
        assertNotNull(findText(root(listC.get()), text));
    }

    @Test
    public void serverRefusesFeedback_formStays() {
        feedbackAnswers();
        backend.fail("api/v1.0/userBack/addUserback", "ERROR", "今日反馈次数已用完");
        Activity add = follow(feedbackList().get()).get();
        ((EditText) add.findViewById(R.id.et_content)).setText("小区门口的路灯晚上不亮了");
        // No label is tapped here, and the 12-character text passes the ten-character check, so
        // the request goes out.
        tap(findText(root(add), "提交"));
        assertEquals(1, backend.sent("api/v1.0/userBack/addUserback").size());
        // After the failure the server's message is the toast, the form stays open and the latest
        // dialog is no longer showing.
        assertEquals("今日反馈次数已用完", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- detail, reply to the property, evaluate

    @Test
    public void detailReplyThenEvaluate() {
        feedbackAnswers();
        // detail("") leaves out userBackEvaluateVo, and the 评价 button shows.
        backend.ok("api/v1.0/userBack/getUserBackInfoByBackId", detail(""));
        backend.ok("api/v1.0/userBack/assessUserBack", "{}");
        backend.ok("api/v1.0/userBack/addUserBackEvaluate", "{}");
        ActivityController<Activity> listC = feedbackList();
        tap(findText(root(listC.get()), "楼道灯坏了好几天了"));
        ActivityController<Activity> detailC = follow(listC.get());
        Activity detail = detailC.get();
        assertEquals("b1", backend.sent("api/v1.0/userBack/getUserBackInfoByBackId").get(0).param("backId"));
        List<String> shown = texts(detail);
        // The label is wrapped in # signs, and the property's comment c1, assessType 2, is shown
        // after the 物业回复: prefix.
        assertTrue(shown.toString(), shown.contains("#水电#") && shown.contains("楼道灯坏了好几天了")
                && shown.contains("已安排电工今天下午维修") && shown.contains("物业回复:灯已换好，请确认") && shown.contains("评价"));
        // rcl_pic gets one item per entry in userBackImgVos, two here.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rcl_pic)).getAdapter().getItemCount());

        // reply to the property's comment: empty is refused, then sent
        tap(findText(root(detail), "回复"));
        // The reply box is a DialogFragment found by its tag reply; its dialog's views are
        // searched through root(Dialog).
        DialogFragment reply = (DialogFragment) detail.getFragmentManager().findFragmentByTag("reply");
        tap(findText(root(reply.getDialog()), "发送"));
        assertEquals("请先填写内容", toast());
        ((EditText) reply.getDialog().findViewById(R.id.et_content_reply)).setText("已确认，谢谢");
        tap(findText(root(reply.getDialog()), "发送"));
        String sent = backend.sent("api/v1.0/userBack/assessUserBack").get(0).body;
        // The reply targets the property's comment: assessGoalId c1 with assessType 2, plus the
        // item's backId.
        assertTrue(sent, sent.contains("\"assessType\":2") && sent.contains("\"assessDesc\":\"已确认，谢谢\"")
                && sent.contains("\"assessGoalId\":\"c1\"") && sent.contains("\"backId\":\"b1\""));
        assertEquals("回复成功", toast());
        // A second detail request follows the successful reply, so the detail reloads.
        assertEquals(2, backend.sent("api/v1.0/userBack/getUserBackInfoByBackId").size());

        // evaluate the handled item: no stars is refused, then sent
        tap(findText(root(detail), "评价"));
        ActivityController<Activity> evalC = follow(detail);
        Activity eval = evalC.get();
        assertEquals(FeedbackEvaluateActivity.class, eval.getClass());
        tap(findText(root(eval), "提交评价"));
        assertEquals("请先选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) eval.findViewById(R.id.rb_feedback_evaluate)).setRating(4);
        ((EditText) eval.findViewById(R.id.et_feedback_evaluate)).setText("修得很及时");
        tap(findText(root(eval), "提交评价"));
        sent = backend.sent("api/v1.0/userBack/addUserBackEvaluate").get(0).body;
        // The evaluation targets the property's reply, whose replyId r9 becomes assessGoalId, and
        // carries the 4 stars set on the RatingBar.
        assertTrue(sent, sent.contains("\"assessGoalId\":\"r9\"") && sent.contains("\"assessStar\":4")
                && sent.contains("\"assessDesc\":\"修得很及时\"") && sent.contains("\"backId\":\"b1\""));
        assertEquals("评价成功", toast());
        assertTrue(eval.isFinishing());

        backend.ok("api/v1.0/userBack/getUserBackInfoByBackId",
                detail(",\"userBackEvaluateVo\":{\"assessDesc\":\"修得很及时\",\"createDate\":1700007200000,\"assessStar\":4,\"evaluateImgVos\":[]}"));
        // With userBackEvaluateVo now in the answer, the resumed detail shows the evaluation,
        // drops the 评价 button, and rcl_star holds one item per star, 4.
        detailC.pause().resume();
        idle();
        assertNotNull(findText(root(detail), "修得很及时"));
        assertNull(findText(root(detail), "评价"));
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rcl_star)).getAdapter().getItemCount());

        // a reply without data leaves the detail as it was
        backend.ok("api/v1.0/userBack/getUserBackInfoByBackId", "null");
        detailC.pause().resume();
        idle();
        assertNotNull(findText(root(detail), "修得很及时"));
    }

    // ---- invite a visitor

    @Test
    public void inviteVisitor_pickHouse_showAndShareCode() throws Exception {
        backend.ok("api/v1.0/visitor/address", "[{\"address\":\"1幢1单元101\"},{\"address\":\"3幢2单元502\"}]");
        // The visitor image URL points at the backend host from the api.host property, so its
        // download is served by the files/visitor-qr.png answer and recorded.
        String qr = System.getProperty("api.host") + "files/visitor-qr.png";
        backend.ok("api/v1.0/visitor/save", "{\"visitorId\":\"v8\",\"visitImage\":\"" + qr + "\"}");
        backend.raw("files/visitor-qr.png", "PNG");
        Activity add = fromHome("访客邀请").get();
        assertEquals(AddVisitorActivity.class, add.getClass());
        // The first address is shown before any choice.
        assertNotNull(findText(root(add), "1幢1单元101"));

        tap(findText(root(add), "1幢1单元101"));
        Intent pick = shadowOf(add).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(SelectVistorHouseActivity.class, pick).setup().get();
        idle();
        tap(findText(root(select), "3幢2单元502"));
        assertTrue(select.isFinishing());
        // The picker's result code and intent are handed to the add screen as an activity result,
        // after which it shows the chosen address.
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertNotNull(findText(root(add), "3幢2单元502"));

        // no name is refused
        tap(findText(root(add), "生成访客码"));
        assertEquals("请先填写访客姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.sent("api/v1.0/visitor/save").isEmpty());

        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        tap(findText(root(add), "女"));
        tap(findText(root(add), "生成访客码"));
        String sent = backend.sent("api/v1.0/visitor/save").get(0).body;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Tapping 女 sends sex 2; startTime is today's date as yyyy-MM-dd in the default time zone.
        assertTrue(sent, sent.contains("\"name\":\"李四\"") && sent.contains("\"sex\":2") && sent.contains("\"startTime\":\"" + today + "\""));

        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(VisitorCodeActivity.class, classOf(next));
        // The code screen receives the saved visitImage URL as its code extra.
        assertEquals(qr, next.getStringExtra("code"));
        Activity code = Robolectric.buildActivity(VisitorCodeActivity.class, next).setup().get();
        idle();
        // the code image arrives on the download thread; sharing waits for it, then the share stand-in answers
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("TAG").stream().noneMatch(l -> l.msg.startsWith("error: ---")); i++) {
            tap(findText(root(code), "分享给访客"));
            Thread.sleep(50);
        }
        // The image was fetched from the backend, and the expected log line appeared within the
        // loop's limit.
        assertFalse(backend.sent("files/visitor-qr.png").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("error: ---")));
    }

    // ---- helpers

    void feedbackAnswers() {
        // Answers shared by the feedback tests: the contact, the two-item list, and two labels
        // whose ids are strings.
        backend.ok("api/v1.0/userBack/getContactByCommunityId", "{\"contactName\":\"王管家\",\"contactDetails\":\"0571-88886666\"}");
        backend.ok("api/v1.0/userBack/getUserBacks", LIST);
        backend.ok("api/v1.0/userBack/getUserBackLabelsByParam", "[{\"backLabelId\":\"11\",\"name\":\"水电\"},{\"backLabelId\":\"12\",\"name\":\"电梯\"}]");
    }

    /** Home -> property hub -> the owner's feedback list, with "我要反馈" tapped. */
    ActivityController<Activity> feedbackList() {
        // Returns the list's controller, not the add screen, so a test can resume the list after
        // submitting; the add screen stays queued as the list's next started activity for follow.
        Activity hub = fromHome("社区物业").get();
        tap(findText(root(hub), "业主反馈"));
        ActivityController<Activity> list = follow(hub);
        tap(findText(root(list.get()), "我要反馈"));
        return list;
    }

    /**
     * Detail answer with two pictures, a reply r9 and two comments; evaluate is pasted before the
     * final brace, so it must be empty or begin with a comma.
     */
    static String detail(String evaluate) {
        return "{\"userBackVo\":{\"communityName\":\"阳光小区\",\"createDate\":1700000000000,\"backDesc\":\"楼道灯坏了好几天了\",\"backLabelName\":\"水电\","
                + "\"userBackImgVos\":[{\"picUrl\":\"http://img.test/a.jpg\"},{\"picUrl\":\"http://img.test/b.jpg\"}]},"
                + "\"userBackReplyVo\":{\"replyId\":\"r9\",\"replyDesc\":\"已安排电工今天下午维修\",\"createDate\":1700003600000,\"userBackImgVos\":[]},"
                + "\"userBackCommentVos\":[{\"assessId\":\"c1\",\"assessType\":\"2\",\"assessDesc\":\"灯已换好，请确认\",\"createDate\":1700005000000},"
                + "{\"assessId\":\"c2\",\"assessType\":\"1\",\"assessDesc\":\"好的\",\"createDate\":1700006000000}]" + evaluate + "}";
    }

    /** Signed in as a resident of 阳光小区, the home tab's service grid, the entry named name tapped. */
    static ActivityController<Activity> fromHome(String name) {
        // The third signIn argument is the 21 the property requests are checked for.
        signIn("13800000001", 7, 21, "阳光小区");
        backend.ok("v1.0/frontShow/getList", GRID);
        MainActivity main = open(MainActivity.class);
        tap(findText(root(main), name));
        return follow(main);
    }

    /**
     * Builds whichever activity the last start targeted, with its class taken from the intent,
     * hence the unchecked cast; setup takes it to resumed and idle runs what that queued.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> follow(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, i);
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) classOf(i), i).setup();
        idle();
        return c;
    }

    /**
     * The decor view lets dialogs be searched with the same findText and texts helpers as
     * activities.
     */
    static View root(android.app.Dialog d) {
        return d.getWindow().getDecorView();
    }

    static List<String> texts(Activity a) {
        return texts(root(a));
    }

    /**
     * Depth-first collection of non-empty TextView texts, buttons and edit fields included since
     * they are TextViews; a view that is not VISIBLE is skipped with all its children.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Photo files as the gallery holds them, wrapped as the picker hands them back. */
    static ArrayList<AlbumFile> picked(int n) throws Exception {
        // Each file is a real 64 × 48 JPEG in a temp file removed when the JVM exits, wrapped in
        // an AlbumFile with only its path set.
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".jpg");
            f.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            AlbumFile file = new AlbumFile();
            file.setPath(f.getPath());
            files.add(file);
        }
        return files;
    }
}
