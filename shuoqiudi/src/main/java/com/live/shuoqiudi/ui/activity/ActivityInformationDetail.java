/*
 * Shows one news article identified by an integer id: its title, relative release time, category
 * name, tag chips and HTML body in a web view, plus a like button and a paged, expandable comment
 * list. onCreate reads the id and binds views through initView, then sends two independent
 * requests: one for the article detail, and one through getData for the first page of comments,
 * which builds the comment adapter. Scrolling to the bottom runs onLoadMore, which appends later
 * pages to the same adapter. Posting a comment or a reply first adds the entry to the adapter
 * locally, then sends it to the server, and a response code of "1" logs the user out and opens the
 * login screen.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CommentListBean;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.CommentExpandAdapter;
import com.live.shuoqiudi.utils.AndroidBug5497Workaround;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.widget.CommentExpandableListView;
import com.live.shuoqiudi.widget.NoScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * The activity is its own click listener (used only for the comment button) and its own refresh
 * and load-more listener for the SmartRefreshLayout.
 */
public class ActivityInformationDetail extends ActivityBase implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Article id from the "CID" intent extra, or 0 when the extra is absent. It is sent with every
     * request this screen makes.
     */
    private int cid;
    private TagFlowLayout tv_flag;
    private NoScrollWebView web_infomation_detail;
    private CommentExpandableListView expandableListView;

    private TextView title;
    private TextView time;
    private TextView match_name;
    private TextView bt_comment;

    private ImageView iv_heart;
    private ImageView iv_comment_num;
    private ImageView back;

    private TextView tv_comment_num;
    private TextView tv_like_num;

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Last comment page requested by load-more. getData always asks for page 1 and does not read
     * this field.
     */
    private int pageNum = 1;
    /**
     * A response with fewer items than this is treated as the last page, both in getData and in
     * onLoadMore.
     */
    private int pageSize = 10;

    /**
     * First page of comments from getData, cleared and refilled on each call. showReplyDialog
     * indexes it by group position to get the replied-to nickname and comment id.
     */
    private List<EntryInformationDetail.DataBean.CommentListBean> commentsList;
    /**
     * The bottom sheet most recently shown. Each show method replaces it, and its send button
     * dismisses it through this field.
     */
    private BottomSheetDialog dialog;
    private CommentExpandAdapter adapter;
    /**
     * Assigned only by generateTestData.
     */
    private EntryInformationDetail commentBean;
    /**
     * Sent with each like request and then set from the response: "0" sets it to 0 and "-1" sets
     * it to 1. It starts at 0, and the detail response only tints the heart without changing it.
     */
    private int likeFlag;
    private LinearLayout ll_comment;

    /**
     * Wraps the server's body fragment in a full HTML page. The viewport meta fits the page to the
     * device width, and the img rule caps images at 100% of that width so wide pictures shrink
     * instead of scrolling sideways.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, maximum-scale=2.0\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * Callers start the screen here; the id is stored under "CID", the same key initView reads.
     */
    public static void launch(Activity context, int cid) {
        Intent p = new Intent(context, ActivityInformationDetail.class);
        p.putExtra("CID", cid);
        context.startActivity(p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that findViewById in initView can find the views.
        setContentView(R.layout.activity_infomation_detail);
        AndroidBug5497Workaround.assistActivity(this);
        RxBus.get().register(this);

        // Created before any request, so the getData callback always has a list to fill.
        commentsList = new ArrayList<>();

        // Must run before the requests below: it reads cid from the intent and binds the views
        // that both response callbacks write to.
        initView();

        int userId = 0;
        String token = null;
        // A guest sends user id 0 and a null token. A logged-in user's id and token are sent so
        // the response can report whether this user liked the article.
        if(ServiceXQ.get().isLogin()){
            userId = ServiceXQ.get().getLoginUser().id;
            token = ServiceXQ.get().getLoginUser().token;
        }

        // The detail request. Its success consumer fills the header, the body and the tags, and
        // its error consumer only logs.
        ApiLoader.getInfomationDetail(cid, 1,userId, token).subscribe(new Consumer<EntryInformationDetail>() {
            @Override
            public void accept(EntryInformationDetail resp) throws Throwable {
                LogUtils.d("resp=" + resp.toString());

                // Concatenating with an empty string turns the numeric counts into text before
                // setText.
                tv_comment_num.setText(""+resp.getData().getComments());
                tv_like_num.setText(""+resp.getData().getLikes());
                title.setText(resp.getData().getTitle());
                String string = resp.getData().getReleasetime();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Parsing needs an exact "yyyy-MM-dd HH:mm:ss" match. A ParseException thrown here
                // leaves this consumer early, so the category name, web body, heart tint and tags
                // below are not filled.
                Date releasetime = simpleDateFormat.parse(string);

                time.setText(format(releasetime));
                match_name.setText(resp.getData().getCname());
                // A null base URL means the page has no origin, so relative links and image paths
                // in the body cannot resolve against a server address.
                web_infomation_detail.loadDataWithBaseURL(null, getHtmlData(resp.getData().getContent()), "text/html", "utf-8", null);

                // A value of 0 gets one tint and any other value gets the second; this is only the
                // starting look of the heart.
                if(resp.getData().getUserIsLike() == 0){
                    iv_heart.setColorFilter(Color.parseColor("#333333"));
                }else{
                    iv_heart.setColorFilter(Color.parseColor("#27C5C3"));
                }

                List<EntryInformationDetail.DataBean.FlagBean> mVals = resp.getData().getFlag();
                LayoutInflater mInflater = LayoutInflater.from(ActivityInformationDetail.this);
                // Each tag chip is inflated from item_flowlayout with tv_flag as the parent for
                // layout params but not attached (false), because the flow layout adds the
                // returned view itself.
                tv_flag.setAdapter(new TagAdapter<EntryInformationDetail.DataBean.FlagBean>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, EntryInformationDetail.DataBean.FlagBean s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout, tv_flag, false);
                        tv.setGravity(Gravity.CENTER);
                        tv.setText(s.getFlag_name());
                        return tv;
                    }
                });

                // The flag list is used without a null check, so the server is expected to send an
                // empty list rather than null when there are no tags.
                if(mVals.size() > 0){

                    tv_flag.setVisibility(View.VISIBLE);
                    tv_flag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            Timber.d("onTagClick position="+position);
                            // A tag opens the video screen only when its entry is non-null and
                            // both its match type and match id are non-zero; a tag with either
                            // value at 0 is ignored.
                            if(resp.getData().getFlag().get(position) != null && resp.getData().getFlag().get(position).getMatch_id() != 0 && resp.getData().getFlag().get(position).getMatch_type() != 0){
                                ActivityVideo.launch(resp.getData().getFlag().get(position).getMatch_type(), resp.getData().getFlag().get(position).getMatch_id(), "", "");
                            }

                            // Returning false leaves the click to TagFlowLayout's own select
                            // handling, which calls the select listener below.
                            return false;
                        }
                    });
                    tv_flag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onSelected(Set<Integer> selectPosSet) {
                            Timber.d("onSelected selectPosSet="+selectPosSet.toString());
                        }
                    });
                }else{
                    tv_flag.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                Timber.e(e, "异常");
            }
        });

        // The comment list is loaded independently of the detail request, so either one may
        // complete first.
        getData();
    }

    /**
     * 生成ExpandableListView的数据
     */
    private List<EntryInformationDetail.DataBean.CommentListBean> generateTestData(EntryInformationDetail commentBean) {
        // Keeps the whole response as the screen's current bean and returns its comment list
        // unchanged.
        this.commentBean = commentBean;
        List<EntryInformationDetail.DataBean.CommentListBean> mListGroup = commentBean.getData().getCommentList();
        return mListGroup;
    }

    /**
     * Runs on every successful getData. A new adapter replaces the old one each time, so earlier
     * appended pages and local entries are dropped.
     */
    private void initExpandableListView(final List<EntryInformationDetail.DataBean.CommentListBean> commentList) {


        /*************为ExpandableListView设置监听事件************************/

        expandableListView.setGroupIndicator(null);//指定父节点的指示符(图标样式等)
        //禁用控件的滑动超出效果
        expandableListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //创建适配器对象
        adapter = new CommentExpandAdapter(this, cid, commentList);
        //为组件设置数据适配器对象
        expandableListView.setAdapter(adapter);
        //将所有的Group全部展开
        for (int i = 0; i < commentList.size(); i++) {
            // Every group is expanded so the replies under each comment show without a tap.
            expandableListView.expandGroup(i);
        }

        //为列表设置组点击的监听事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // isExpand is computed but not used; a tap always opens the reply sheet instead of
                // toggling the group.
                boolean isExpand = parent.isGroupExpanded(groupPosition);
                Timber.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).getId());
                // A guest is sent to login instead of getting a reply sheet.
                if(ServiceXQ.get().isLogin()){
                    showReplyDialog(groupPosition);
                }else{
                    ActivityLoginByPwd.launch();
                }

                // Returning true consumes the click, so the list's default collapse on group tap
                // never runs and the groups stay expanded.
                return true;
            }
        });

        //为列表设置子项点击监听事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // False leaves child clicks to the default handling; this screen does nothing on a
                // reply tap.
                return false;
            }
        });

        //为列表设置组打开的监听事件
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

    }

    private void initView() {

        Intent p = getIntent();
        // Default 0 when the extra is missing; every later request then uses id 0.
        cid = p.getIntExtra("CID",0);

        back = findViewById(R.id.titlebar_back);
        title = findViewById(R.id.title);
        time = findViewById(R.id.time);
        match_name = findViewById(R.id.match_name);
        tv_flag = findViewById(R.id.tv_flag);
        web_infomation_detail = findViewById(R.id.web_infomation_detail);

        //取消去长按弹出dialog
        web_infomation_detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view never starts its own
                // long-press handling on the article body.
                return true;
            }
        });

        expandableListView = findViewById(R.id.detail_page_lv_comment);
        bt_comment = (TextView) findViewById(R.id.detail_page_do_comment);
        bt_comment.setOnClickListener(this);

        iv_heart = findViewById(R.id.iv_heart);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_like_num = findViewById(R.id.tv_like_num);
        iv_comment_num = findViewById(R.id.iv_comment_num);
        mRefreshLayout = (SmartRefreshLayout)findViewById(R.id.smart_refresh);
        ll_comment = findViewById(R.id.ll_comment);

        // Turned off so the load-more footer does not appear when the first page does not fill the
        // screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false); //不允许数据量不够一页出现加载更多
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled, so onRefresh is registered but never runs from a pull
        // gesture; only load-more is live.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_comment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment count icon and the count text open the full comment list screen for
                // the same article id.
                ActivityCommentList.launch(ActivityInformationDetail.this, cid);
            }
        });

        tv_comment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCommentList.launch(ActivityInformationDetail.this,cid);
            }
        });

        iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request carries the current likeFlag. The response code then sets both the
                // next flag and the heart tint.
                ApiLoader.toLike(cid, likeFlag).subscribe(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase object) throws Throwable {
                        Timber.d("object="+object.toString());

                        if(object.code.equals("0")){
                            likeFlag = 0;
                            iv_heart.setColorFilter(Color.parseColor("#FF5C5C"));
                        }else if(object.code.equals("1")){
                            // Code "1" is handled as a session the server rejected: the local
                            // login is cleared and the login screen opens.
                            ServiceXQ.get().logOut();
                            ActivityLoginByPwd.launch();
                        }else if(object.code.equals("-1")){
                            likeFlag = 1;
                            iv_heart.setColorFilter(Color.parseColor("#aaaaaa"));
                        }else{
                            // Any code other than "0", "1" or "-1" just shows the server's message
                            // and changes neither the flag nor the tint.
                            ToastUtils.showShort(object.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Timber.e(e, "请求数据异常");
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers an onDestroy that runs before initView has bound the web view.
        if (web_infomation_detail != null) {

            // Destroying the web view frees its native resources once the screen is gone.
            web_infomation_detail.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the comment button is routed here; other views set their own listeners.
        switch (v.getId()) {
            case R.id.detail_page_do_comment:
                //做评论

                if(ServiceXQ.get().isLogin()){
                    showCommentDialog();
                }else{
                    ActivityLoginByPwd.launch();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel for positive values by adding 0.5
     * before the int cast truncates; for example 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
     * 28px.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Turns a release time into relative Chinese text by comparing calendar fields of now and the
     * date one level at a time: year, then day of year, then hour, then minute. Only fields are
     * compared, not elapsed milliseconds, so the borrow cases below correct for minutes or seconds
     * that have not yet caught up.
     */
    private static String format(Date date) {
        Calendar calNow = Calendar.getInstance();
        int year = calNow.get(Calendar.YEAR);
        int day = calNow.get(Calendar.DAY_OF_YEAR);
        int hour = calNow.get(Calendar.HOUR_OF_DAY);
        int min = calNow.get(Calendar.MINUTE);
        int sec = calNow.get(Calendar.SECOND);
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);
        // A different calendar year always gets the full year-month-day form, even if the date is
        // only a day earlier.
        if (year != calDate.get(Calendar.YEAR)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            return format.format(date);
        }
        int diffDay = day - calDate.get(Calendar.DAY_OF_YEAR);
        // Within the same year: more than 7 days back shows month and day, exactly 1 shows
        // "yesterday", and 2 to 7 show "N days ago", for example a day-of-year gap of 3 gives
        // "3天前".
        if (diffDay > 7) {
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            return format.format(date);
        }
        if (diffDay > 0) {
            if (diffDay == 1) {
                return "昨天";
            }
            return diffDay + "天前";
        }
        // From here on diffDay is 0 or negative, so a date later in the year falls through to the
        // hour and minute checks.
        int dateMin = calDate.get(Calendar.MINUTE);
        int dateSec = calDate.get(Calendar.SECOND);
        int diffHour = hour - calDate.get(Calendar.HOUR_OF_DAY);
        int diffmin = min - dateMin;
        // With a positive hour gap, if the current minute is below the date's minute a full hour
        // has not passed. For example, now 13:10 against 12:50 gives diffHour 1 and returns 60 -
        // 50 + 10 = 20 minutes. Now 14:10 against 12:20 gives diffHour 2 and returns "1小时前".
        if (diffHour > 0) {
            if (min >= dateMin) {
                return diffHour + "小时前";
            }
            if (diffHour == 1) {
                return (60 - dateMin + min) + "分钟前";
            } else {
                return (diffHour - 1) + "小时前";
            }
        } else if (diffmin > 0) {
            if (sec >= dateSec) {
                return diffmin + "分钟前";
            } else if (diffmin == 1) {
                return "刚刚";
            } else {
                return (diffmin - 1) + "分钟前";
            }

        } else {
            // A zero or negative hour gap combined with a zero or negative minute gap, including a
            // date later in the same hour, is shown as "刚刚".
            return "刚刚";
        }

    }

    /**
     * 弹出评论框
     */
    private void showCommentDialog() {
        // Built fresh on every tap and stored in the dialog field, which the send button uses to
        // dismiss it.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);

        // After setContentView, the content view's parent is the bottom sheet container.
        // BottomSheetBehavior.from needs that container's layout params to carry the behavior, so
        // this lookup must come after setContentView.
        ViewGroup parent = (ViewGroup) commentView.getParent();

        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 for both specs is UNSPECIFIED, which yields the view's natural height.
        // That height is used as the peek height so the whole input row shows when the sheet
        // opens.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        //发表评论
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is both the emptiness test and the text that is sent, so
                // whitespace-only input is rejected here.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {

                    dialog.dismiss();

                    if(ServiceXQ.get().isLogin()){

                        // Added to the adapter before the request returns, so the comment appears
                        // at once and stays even if the request fails or returns an error code.
                        final EntryInformationDetail.DataBean.CommentListBean bean = new EntryInformationDetail.DataBean.CommentListBean();
                        bean.setNickname(ServiceXQ.get().getLoginUser().nickname);
                        // The local entry's time is now, formatted the same way as the server's
                        // times: yyyy-MM-dd HH:mm:ss.
                        String s = changeTime(""+System.currentTimeMillis());
                        bean.setCreatetime(s);
                        bean.setMsg(commentContent);
                        // This only updates the adapter; commentsList is not touched, so reply
                        // positions still refer to the list loaded by getData.
                        adapter.addTheCommentData(bean);

                        ApiLoader.toComment(cid, commentContent).subscribe(new Consumer<EntryInformationDetail>() {
                            @Override
                            public void accept(EntryInformationDetail entryInformationDetail) throws Throwable {
                                Timber.d("entryInformationDetail="+entryInformationDetail);

                                // Same code handling as the like request: "0" is success, "1" logs
                                // out and opens login, and anything else shows the server message.
                                // The locally added entry is left in place in every case.
                                if(entryInformationDetail.getCode().equals("0")){
                                    Toast.makeText(ActivityInformationDetail.this, "评论成功", Toast.LENGTH_SHORT).show();
                                }else if(entryInformationDetail.getCode().equals("1")){
                                    ServiceXQ.get().logOut();
                                    ActivityLoginByPwd.launch();
                                }else{
                                    ToastUtils.showShort(entryInformationDetail.getMsg());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                Timber.e(e, "请求数据异常");
                            }
                        });


                    }else{
                        ActivityLoginByPwd.launch();
                    }

                } else {
                    Toast.makeText(ActivityInformationDetail.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //根据输入长度切换按钮颜色
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button tint only reflects length, switching above 2 characters; the send
                // handler accepts any non-blank text no matter what color the button is.
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    //弹出回复指定评论dialog
    private void showReplyDialog(final int position) {
        // Unlike showCommentDialog, this uses the default bottom sheet style and does not set a
        // peek height.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        // position is a group position from the expandable list and is used as an index into
        // commentsList, so the two must be in the same order.
        String commentPerson = commentsList.get(position).getNickname();
        commentText.setHint("回复 " + commentPerson + " 的评论:");
        dialog.setContentView(commentView);
        //回复评论
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyContent)) {

                    dialog.dismiss();

                    if(ServiceXQ.get().isLogin()){
                        final EntryInformationDetail.DataBean.CommentListBean.ReplyListBean bean = new EntryInformationDetail.DataBean.CommentListBean.ReplyListBean();
                        bean.setMsg(replyContent);
                        String s = changeTime(""+System.currentTimeMillis());
                        bean.setCreatetime(s);
                        bean.setNickname(ServiceXQ.get().getLoginUser().nickname);
                        // The reply is inserted under its parent comment locally first; expanding
                        // that group again makes sure the new child is visible.
                        adapter.addTheReplyData(bean, position);

                        //更新列表
                        expandableListView.expandGroup(position);
                        Timber.d("commentsList.get(position).getId()====="+commentsList.get(position).getId());

                        // The server gets the parent comment's id from commentsList at the same
                        // position that was used for the local insert.
                        ApiLoader.toReply(cid,commentsList.get(position).getId(), replyContent).subscribe(new Consumer<EntryInformationDetail>() {
                            @Override
                            public void accept(EntryInformationDetail entryInformationDetail) throws Throwable {
                                Timber.d("entryInformationDetail="+entryInformationDetail);

                                if(entryInformationDetail.getCode().equals("0")){
                                    Toast.makeText(ActivityInformationDetail.this, "回复成功", Toast.LENGTH_SHORT).show();
                                }else if(entryInformationDetail.getCode().equals("1")){
                                    ServiceXQ.get().logOut();
                                    ActivityLoginByPwd.launch();
                                }else{
                                    ToastUtils.showShort(entryInformationDetail.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                Timber.e(e, "请求数据异常");
                            }
                        });

                    }else{
                        ActivityLoginByPwd.launch();
                    }

                } else {
                    Toast.makeText(ActivityInformationDetail.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //根据输入长度切换按钮颜色
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    /**
     * Turns epoch milliseconds given as a string into yyyy-MM-dd HH:mm:ss text. null returns "" at
     * once, and text that is not a number, such as "abc", throws NumberFormatException, which is
     * caught, so "" is returned.
     */
    private String changeTime(String createtime) {

        String time = "";
        try {
            if (createtime == null) {
                return "";
            }
            time = format(new Date(Long.valueOf(createtime)), "yyyy-MM-dd HH:mm:ss");
            Timber.e("time！！！！！！！！！" + time + "***");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns "" for a null date. Otherwise it formats with the given pattern in the device's
     * default locale and time zone, since SimpleDateFormat(pattern) uses both.
     */
    public static String format(Date date, String pattern) {
        String returnValue = "";
        if (date != null) {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            returnValue = df.format(date);
        }
        return (returnValue);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // pageNum is advanced before the request and rolled back when the request fails, so the
        // next load-more asks for the same page again.
        pageNum++;
        // Captured so the error handler can tell whether another load-more moved pageNum on before
        // this request failed.
        final int requestedPage = pageNum;
        ApiLoader.commentList(cid, pageNum).subscribe(new Consumer<CommentListBean>() {
            @Override
            public void accept(CommentListBean resp) throws Throwable {

                LogUtils.d("resp=" + resp.toString());
                // Appends to the current adapter only; commentsList keeps just page 1.
                adapter.loadMore(resp.getData().getDataList());
                // A short page ends paging: for example, 7 items against a page size of 10
                // switches the footer to no-more-data, and later scrolls do not trigger load-more.
                if (resp.getData().getDataList().size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                Timber.e(e, "异常");
                // The rollback only happens when pageNum still equals the page this request
                // advanced to, so a newer request's increment is not undone.
                if (pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                // The footer is always released on failure, so the user can scroll to try the same
                // page again.
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void getData() {
        // Always page 1: a refresh or first load rebuilds the list from the start, no matter what
        // pageNum holds.
        ApiLoader.commentList(cid, 1).subscribe(new Consumer<CommentListBean>() {
            @Override
            public void accept(CommentListBean resp) throws Throwable {

                LogUtils.d("resp=" + resp.toString());

                // When data or its list is null, nothing is shown and the refresh is never
                // finished, so the comment block stays in its layout state.
                if(resp.getData() != null && resp.getData().getDataList() != null){

                    ll_comment.setVisibility(View.VISIBLE);

                    commentsList.clear();
                    commentsList.addAll(resp.getData().getDataList());

                    // The comment content root is hidden when the page is empty, while ll_comment
                    // stays visible.
                    if (commentsList.size() > 0) {
                        findViewById(R.id.p_content_root).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.p_content_root).setVisibility(View.GONE);
                    }

                    initExpandableListView(commentsList);
                    // Same short-page rule as onLoadMore: fewer than pageSize items also marks no
                    // more data, so load-more does not trigger.
                    if (resp.getData().getDataList().size() < pageSize) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                Timber.e(e, "异常");
                mRefreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Makes the window full width and content height, pinned to the bottom, with the background
     * dimmed at 0.8. It also swaps in the bottom dialog slide animations for the activity
     * transition.
     */
    private void initAnim() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        wl.dimAmount = 0.8f;
        window.setAttributes(wl);
        overridePendingTransition(R.anim.anim_bottom_dialog_in,
                R.anim.anim_bottom_dialog_out);
    }

    @Override
    public void finish() {
        // Nothing extra happens here; the override only passes the call through to the normal
        // finish.
        super.finish();
    }


}
