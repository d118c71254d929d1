/*
 * Shows a paged two-level comment list for one content id from the launching intent, and lets a
 * logged-in user post comments and replies through a bottom sheet. onCreate creates the list,
 * reads the id in initView, starts a refresh and calls getData. The first page fills commentsList
 * and rebuilds the adapter, while onLoadMore appends later pages to that adapter and keeps pageNum
 * in step. Posting adds the new item to the adapter locally before the network request, and the
 * response code then decides between a success toast, logout and login, or the server's message.
 * Login is checked both when a sheet is opened and when it is submitted.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CommentListBean;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.CommentExpandAdapter;
import com.live.shuoqiudi.utils.AndroidBug5497Workaround;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ActivityCommentList extends ActivityBase implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener
{

    private ExpandableListView                                expandableListView;
    private ImageView                                         back;
    private TextView                                          bt_comment;
    private CommentExpandAdapter                              adapter;
    /**
     * First-page comments. The same list is handed to the adapter, and reply dialogs index it by
     * the clicked group position.
     */
    private List<EntryInformationDetail.DataBean.CommentListBean> commentsList;
    private int                                                   likeFlag;
    /**
     * Most recently opened comment or reply sheet. Each open overwrites it, and the submit handler
     * dismisses whatever it holds then.
     */
    private BottomSheetDialog                                     dialog;
    /**
     * Content id read from the CID extra, 0 when the extra is missing. It is sent with every list,
     * comment and reply request.
     */
    private int                                                   cid;
    private TextView                                              tv_all_comment_num;
    private SmartRefreshLayout mRefreshLayout;
    private CommentListBean    commentBean;
    /**
     * Last page requested. Refresh resets it to 1 and load-more increments it before each request.
     */
    private int                pageNum  = 1;
    /**
     * Not sent to the server; each returned page is compared with it, and a page shorter than this
     * is taken as the last.
     */
    private int                pageSize = 10;
    /**
     * Made visible when page 1 comes back empty or its request fails.
     */
    private View               mEmpty;

    /**
     * 启动评论列表页面
     *
     * @param activity
     * @param cid
     */
    public static void launch(Activity activity, int cid)
    {
        // The id travels under the CID key, which initView reads back with a default of 0.
        Intent intent = new Intent(activity, ActivityCommentList.class);
        intent.putExtra("CID", cid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        AndroidBug5497Workaround.assistActivity(this);
        RxBus.get().register(this);
        // Created before initView, so any refresh started there finds a list to clear and fill.
        commentsList = new ArrayList<>();
        initView();
        getData();
    }

    /**
     * Called on each successful page-1 load: it builds a new adapter over the given list, expands
     * every group, and routes group clicks to the reply sheet.
     */
    private void initExpandableListView(final List<EntryInformationDetail.DataBean.CommentListBean> commentList)
    {
        // Removes the default expand arrow, since every group is expanded and clicks never
        // collapse one.
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(this, cid, commentList);
        expandableListView.setAdapter(adapter);

        //默认展开所有一级条目
        for (int i = 0; i < commentList.size(); i++)
        {
            expandableListView.expandGroup(i);
        }

        //一级条目的点击事件，点击不会展开收缩
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int position, long id)
            {
                parent.isGroupExpanded(position);
                Timber.d("onGroupClick: 当前的评论id>>>" + commentList.get(position).getId());
                // Only logged-in users get the reply sheet; everyone else is sent to the password
                // login screen.
                if (ServiceXQ.get().isLogin())
                {
                    showReplyDialog(position);
                }
                else
                {
                    ActivityLoginByPwd.launch();
                }

                return true;
            }
        });

        //二级条目的点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // Returning false leaves child clicks to the default handling; nothing else is
                // done with them.
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            @Override
            public void onGroupExpand(int i)
            {
            }
        });
    }


    private void initView()
    {
        // A missing extra falls back to 0, and that value is then used as the content id in every
        // request.
        cid = getIntent().getIntExtra("CID", 0);
        back = (ImageView) findViewById(R.id.titlebar_back);
        expandableListView = (ExpandableListView) findViewById(R.id.detail_page_lv_comment);
        bt_comment = (TextView) findViewById(R.id.detail_page_do_comment);
        bt_comment.setOnClickListener(this);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        mEmpty = findViewById(R.id.recycler_view_empty);
        tv_all_comment_num = findViewById(R.id.tv_all_comment_num);

        mRefreshLayout.autoRefresh();
        // Load-more cannot be pulled while the content does not fill the screen; a short first
        // page also ends paging in getData.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // Only the bottom comment button is handled here. It opens the comment sheet for logged-in
        // users and sends others to login.
        switch (v.getId())
        {

            case R.id.detail_page_do_comment:
                if (ServiceXQ.get().isLogin())
                {
                    showCommentDialog();
                }
                else
                {
                    ActivityLoginByPwd.launch();
                }

                break;
        }
    }

    /**
     * dp转换成像素
     */
    private static int dipToPx(Context context, float dip)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Turns a date into a relative label. A different year gives the full date and more than 7
     * days back gives month and day. One day back gives 昨天 and 2 to 7 days gives "n天前". The same
     * day falls through to hour, minute and second differences, each borrowing from the next
     * smaller unit.
     */
    private static String format(Date date)
    {
        // The current fields must be read before setTime reuses this same Calendar for the target
        // date.
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentDayOfYear = c.get(Calendar.DAY_OF_YEAR);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);
        int currentSecond = c.get(Calendar.SECOND);

        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        if (currentYear != year)
        {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
        }

        // Difference in day-of-year. A future date in the same year gives a negative value and
        // falls through to the hour checks.
        int n = currentDayOfYear - c.get(Calendar.DAY_OF_YEAR);
        if (n > 7)
        {
            return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date);
        }
        else if (n > 0)
        {
            if (n == 1)
            {
                return "昨天";
            }
            return n + "天前";
        }

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // A minute borrow turns a single partial hour into minutes, e.g. now 10:05 against 9:50
        // gives 60 - 50 + 5 = 15分钟前, and otherwise drops one hour.
        n = currentHour - hour;
        if (n > 0)
        {
            if (currentMinute < minute)
            {
                if (n == 1)
                {
                    return (60 - minute + currentMinute) + "分钟前";
                }
                return (n - 1) + "小时前";
            }
            return n + "小时前";
        }

        int second = c.get(Calendar.SECOND);
        // The seconds borrow works the same way, e.g. now 10:05:10 against 10:03:30 gives n = 2, a
        // borrow, and so 1分钟前. A single partial minute reads 刚刚.
        n = currentMinute - minute;
        if (n > 0)
        {
            if (currentSecond < second)
            {
                if (n == 1)
                {
                    return "刚刚";
                }
                return (n - 1) + "分钟前";
            }
            return n + "分钟前";

        }
        return "刚刚";
    }

    /**
     * 显示评论弹出框
     */
    private void showCommentDialog()
    {
        // A new sheet is built on every open and replaces the dialog field.
        dialog = new BottomSheetDialog(this);
        //代替AlertDialog 可以从下方推出
        View view = LayoutInflater.from(this).inflate(
                R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) view.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(view);

        //弹出高度设为内容高度
        View parent = (View) view.getParent();
        // The behavior is looked up from the parent that setContentView gave the view, so that
        // call has to come first.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // A spec of 0 is MeasureSpec UNSPECIFIED, so the measured height is the content's natural
        // height and the sheet peeks exactly that far.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The text is trimmed, so whitespace-only input counts as empty and triggers the
                // empty-content toast.
                final String comment = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(comment))
                {
                    dialog.dismiss();
                    // Login is checked again at submit. A logged-out user is sent to login, and
                    // the text is lost because the sheet is already dismissed.
                    if (ServiceXQ.get().isLogin())
                    {
                        //添加到数据源 局部更新
                        EntryInformationDetail.DataBean.CommentListBean commentListBean = new EntryInformationDetail.DataBean.CommentListBean();
                        commentListBean.setNickname(ServiceXQ.get().getLoginUser().nickname);
                        // The timestamp is made locally as yyyy-MM-dd HH:mm:ss through changeTime
                        // rather than taken from the server.
                        commentListBean.setCreatetime(changeTime(System.currentTimeMillis() + ""));
                        commentListBean.setMsg(comment);

                        // The comment is shown before the request, and neither callback below
                        // removes it whatever the outcome.
                        adapter.addTheCommentData(commentListBean);

                        ApiLoader.toComment(cid, comment)
                                .subscribe(new Consumer<EntryInformationDetail>()
                                {
                                    @Override
                                    public void accept(EntryInformationDetail entryInformationDetail) throws Throwable
                                    {
                                        Timber.d("entryInformationDetail=" + entryInformationDetail);
                                        // Code "0" means success. Code "1" logs the user out and
                                        // opens login. Any other code shows the server's message.
                                        if (entryInformationDetail.getCode().equals("0"))
                                        {
                                            Toast.makeText(ActivityCommentList.this, "评论成功", Toast.LENGTH_SHORT).show();
                                        }
                                        else if (entryInformationDetail.getCode().equals("1"))
                                        {
                                            ServiceXQ.get().logOut();
                                            ActivityLoginByPwd.launch();
                                        }
                                        else
                                        {
                                            ToastUtils.showShort(entryInformationDetail.getMsg());
                                        }
                                    }
                                }, new Consumer<Throwable>()
                                {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable
                                    {
                                        Timber.e(throwable, "请求数据异常");
                                    }
                                });
                    }
                    else
                    {
                        ActivityLoginByPwd.launch();
                    }
                }
                else
                {
                    Toast.makeText(ActivityCommentList.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //添加文本输入框监听事件
        //超过2个字符改变按钮颜色
        commentText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            //在输入框中改变内容时回调方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // This changes the color only. Submission still depends on the trimmed text being
                // non-empty, and the length here counts untrimmed characters.
                if (!TextUtils.isEmpty(s) && s.length() > 2)
                {
                    //橙色
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                }
                else
                {
                    //灰色
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        dialog.show();

    }


    /**
     * 回复评论的弹出框
     *
     * @param position
     */
    private void showReplyDialog(int position)
    {
        // A new sheet replaces the dialog field, as in showCommentDialog, except that no peek
        // height is set.
        dialog = new BottomSheetDialog(this);
        //代替AlertDialog 可以从下方推出
        View view = LayoutInflater.from(this).inflate(
                R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) view.findViewById(R.id.dialog_comment_bt);
        // The hint names the author at the clicked group position in commentsList, so that list
        // has to follow the adapter's group order.
        commentText.setHint("回复 " + commentsList.get(position).getNickname() + " 的评论:");
        dialog.setContentView(view);
        bt_comment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final String comment = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(comment))
                {
                    dialog.dismiss();
                    if (ServiceXQ.get().isLogin())
                    {
                        EntryInformationDetail.DataBean.CommentListBean.ReplyListBean replyListBean = new EntryInformationDetail.DataBean.CommentListBean.ReplyListBean();

                        replyListBean.setMsg(comment);
                        replyListBean.setCreatetime(changeTime(System.currentTimeMillis() + ""));
                        replyListBean.setNickname(ServiceXQ.get().getLoginUser().nickname);

                        // The reply is appended under that group locally, then the group is
                        // expanded so the new child shows without rebuilding the adapter.
                        adapter.addTheReplyData(replyListBean, position);

                        //不全局刷新
                        expandableListView.expandGroup(position);


                        //后台修改
                        Timber.d("commentsList.get(position).getId()=====" + commentsList.get(position).getId());
                        // The reply targets the id of the comment at the same position in
                        // commentsList. Response codes are handled as for a new comment.
                        ApiLoader.toReply(cid, commentsList.get(position).getId(), comment)
                                .subscribe(new Consumer<EntryInformationDetail>()
                                {
                                    @Override
                                    public void accept(EntryInformationDetail entryInformationDetail) throws Throwable
                                    {
                                        Timber.d("entryInformationDetail=" + entryInformationDetail);
                                        if (entryInformationDetail.getCode().equals("0"))
                                        {
                                            Toast.makeText(ActivityCommentList.this, "回复成功", Toast.LENGTH_SHORT).show();
                                        }
                                        else if (entryInformationDetail.getCode().equals("1"))
                                        {
                                            ServiceXQ.get().logOut();
                                            ActivityLoginByPwd.launch();
                                        }
                                        else
                                        {
                                            ToastUtils.showShort(entryInformationDetail.getMsg());
                                        }
                                    }
                                }, new Consumer<Throwable>()
                                {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable
                                    {
                                        Timber.e(throwable, "请求数据异常");
                                    }
                                });
                    }
                    else
                    {
                        ActivityLoginByPwd.launch();
                    }

                }
                else
                {
                    Toast.makeText(ActivityCommentList.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //添加文本输入框监听事件
        commentText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            //在输入框中改变内容时回调方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (!TextUtils.isEmpty(s) && s.length() > 2)
                {
                    //橙色
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                }
                else
                {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        dialog.show();

    }

    /**
     * 时间戳转时间
     *
     * @param time 时间戳
     * @return 时间
     */
    private String changeTime(String time)
    {
        // Null gives an empty string. A non-numeric string makes Long.valueOf throw, the exception
        // is caught, and the result is also an empty string.
        if (time == null)
        {
            return "";
        }
        String dateString = "";
        try
        {
            // Uses the two-argument pattern formatter, not the relative-time format(Date).
            dateString = format(new Date(Long.valueOf(time)), "yyyy-MM-dd HH:mm:ss");

            Timber.e("time！！！！！！！！！" + dateString + "***");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return dateString;
    }

    /**
     * Date类型转换为String类型
     *
     * @param currentTime     时间
     * @param formatType 要转换时间的格式类型
     * @return 转换后的时间字符串
     */
    public static String format(Date currentTime, String formatType)
    {
        // A null date gives an empty string. A new SimpleDateFormat with the default locale is
        // made on each call.
        return currentTime != null ? new SimpleDateFormat(formatType).format(currentTime) : "";
    }


    //刷新评论列表
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Resetting here makes the next load-more ask for page 2; getData itself always requests
        // page 1.
        pageNum = 1;
        getData();
    }

    //加载评论列表
    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // Increments pageNum before the request and keeps the requested number in i, so the error
        // path can tell whether something else changed pageNum in the meantime.
        final int i = ++pageNum;
        ApiLoader.commentList(cid, i)
                .subscribe(new Consumer<CommentListBean>()
                {
                    @Override
                    public void accept(CommentListBean commentBean) throws Throwable
                    {
                        LogUtils.d("resp=" + commentBean.toString());
                        // Appends to the adapter that getData built, so a first page must have
                        // loaded before this runs.
                        adapter.loadMore(commentBean.getData().getDataList());
                        // A short page, e.g. 7 items against a pageSize of 10, stops further
                        // load-more. A full page of 10 leaves it enabled even if nothing follows.
                        if (commentBean.getData().getDataList().size() < pageSize)
                        {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        else
                        {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Throwable
                    {
                        Timber.e(throwable, "异常");
                        // A failed page is requested again on the next load-more.
                        if (pageNum == i)
                        {
                            pageNum = i - 1;
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    //加载评论列表
    private void getData()
    {
        // Always requests page 1. Success replaces commentsList and rebuilds the adapter; failure
        // shows the empty view.
        ApiLoader.commentList(cid, 1)
                .subscribe(new Consumer<CommentListBean>()
                {
                    @Override
                    public void accept(CommentListBean resp) throws Throwable
                    {
                        LogUtils.d("resp=" + resp.toString());
                        // A positive total goes into the header, e.g. 全部评论(23); a zero total
                        // leaves the bare label.
                        if (resp.getData().getTotal() > 0)
                        {
                            tv_all_comment_num.setText("全部评论(" + resp.getData().getTotal() + ")");
                        }
                        else
                        {
                            tv_all_comment_num.setText("全部评论");
                        }
                        commentsList.clear();
                        commentsList.addAll(resp.getData().getDataList());
                        // A new adapter replaces the old one, so pages that load-more appended
                        // earlier are dropped.
                        initExpandableListView(commentsList);
                        if (CollectionUtils.isEmpty(resp.getData().getDataList()))
                        {
                            mEmpty.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mEmpty.setVisibility(View.GONE);
                        }
                        if (resp.getData().getDataList().size() < pageSize)
                        {
                            // Passing the no-more-data state here disables load-more when the
                            // first page is already short.
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                        else
                        {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Throwable
                    {
                        Timber.e(throwable, "异常");
                        // The empty view is shown on failure even if earlier comments are still
                        // listed beneath it.
                        mEmpty.setVisibility(View.VISIBLE);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }
}
