/*
 * Feeds an ExpandableListView with comments as groups and each comment's replies as their
 * children, both read straight from the list passed to the constructor. Group rows show avatar,
 * name, time, text and a like icon; tapping the icon sends a like request and recolours the icon
 * from the reply code. Child rows show the replier's name and message. The add and load methods
 * append to or replace entries in that same list and then call notifyDataSetChanged, so the list
 * must be mutable and is shared between the caller and the adapter.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.ReplyDetailBean;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * cid is sent with every like request, and flag is a single field shared by all group rows that
 * holds the value the next like tap sends.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CommentExpandAdapter";
    private int cid;
    private Context context;
    private List<EntryInformationDetail.DataBean.CommentListBean> commentBeanList;
    private List<ReplyDetailBean> replyBeanList;
    private int pageIndex = 1;

    /**
     * Keeps a reference to the given list rather than a copy, so later add calls also change the
     * caller's list.
     */
    public CommentExpandAdapter(Context context,int cid,List<EntryInformationDetail.DataBean.CommentListBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
        this.cid = cid;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A comment whose reply list is null has no children; an empty list also gives 0 through
        // the size check below.
        if (commentBeanList.get(groupPosition).getReplyList() == null) {
            return 0;
        }
        return  commentBeanList.get(groupPosition).getReplyList().size()>0?  commentBeanList.get(groupPosition).getReplyList().size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only asked for childPosition below getChildrenCount, which is 0 when the reply list is
        // null, so the list is non-null here.
        return  commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs group and child position into one id through the base class helper.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    boolean isLike = false;
    /**
     * flag starts at 0 and is changed only by like responses: code 0 sets it to 0 and code -1 sets
     * it to 1.
     */
    int flag;
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Inflates a row only when no recycled view is offered; otherwise it reuses the
        // GroupHolder stored in the view's tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // Both branches set an image, so a recycled row never keeps the previous user's avatar; a
        // head that ExampleUtil.isEmpty reports as empty gets the launcher icon.
        if (!ExampleUtil.isEmpty(commentBeanList.get(groupPosition).getHead())) {
            XQ.loadImageCircle(context, commentBeanList.get(groupPosition).getHead(), holder.logo);
        } else {
            Glide.with(context)
                    .load(R.mipmap.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(holder.logo);
        }
        holder.tv_name.setText(commentBeanList.get(groupPosition).getNickname());
        holder.tv_time.setText(commentBeanList.get(groupPosition).getCreatetime());
        holder.tv_content.setText(commentBeanList.get(groupPosition).getMsg());
        // Effectively final copy, so the anonymous listener and its callback can reach this row's
        // views.
        GroupHolder finalHolder = holder;
        // The starting colour comes from the server's userIsLike: 0 paints the icon grey and any
        // other value paints it teal.
        if (commentBeanList.get(groupPosition).getUserIsLike() == 0) {
            holder.iv_like.setColorFilter(Color.parseColor("#aaaaaa"));
        } else {
            holder.iv_like.setColorFilter(Color.parseColor("#27C5C3"));
        }
        // A new listener replaces the old one on every bind, so a recycled row always likes the
        // comment at the current groupPosition.
        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("flag==================" + flag);
                // Sends the shared flag as it stands: after a code 0 reply the next tap sends 0
                // again, and after a code -1 reply it sends 1.
                ApiLoader.toLikeForReply(cid, commentBeanList.get(groupPosition).getId(), flag)
                        .subscribe(new Consumer<RespBase>() {
                            @Override
                            public void accept(RespBase base) throws Throwable {
                                Timber.d("object=" + base);
                                // Code 0 turns the icon teal. Code 1 logs the user out and opens
                                // the password login screen. Code -1 turns the icon grey. Any
                                // other code shows the server message as a toast.
                                if (base.code.equals("0")) {
                                    finalHolder.iv_like.setColorFilter(Color.parseColor("#27C5C3"));
                                    flag = 0;
                                } else if (base.code.equals("1")) {
                                    ServiceXQ.get().logOut();
                                    ActivityLoginByPwd.launch();
                                } else if (base.code.equals("-1")) {
                                    finalHolder.iv_like.setColorFilter(Color.parseColor("#aaaaaa"));
                                    flag = 1;
                                } else {
                                    ToastUtils.showShort(base.msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Throwable {
                                // Failures are only logged; the icon colour and flag stay as they
                                // were.
                                Timber.e(e, "请求数据异常");
                            }
                        });
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Reply rows put a colon after the name; an empty or null name gets a fixed placeholder
        // label instead.
        String nickName = commentBeanList.get(groupPosition).getReplyList().get(childPosition).getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            holder.tv_name.setText(nickName+":");
        } else {
            holder.tv_name.setText("无名:");
        }
        holder.tv_content.setText(commentBeanList.get(groupPosition).getReplyList().get(childPosition).getMsg());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the five views of a comment row, so getGroupView looks them up only once per inflated
     * view.
     */
    private class GroupHolder {
        private ImageView logo,iv_like;
        private TextView tv_content, tv_name, tv_time;
        public GroupHolder(View view) {
            logo = view.findViewById(R.id.comment_item_logo);
            tv_content = view.findViewById(R.id.comment_item_content);
            tv_name = view.findViewById(R.id.comment_item_userName);
            tv_time = view.findViewById(R.id.comment_item_time);
            iv_like = view.findViewById(R.id.comment_item_like);
        }
    }

    private class ChildHolder {
        private TextView tv_name, tv_content;

        public ChildHolder(View view) {
            tv_name = view.findViewById(R.id.reply_item_user);
            tv_content = view.findViewById(R.id.reply_item_content);
        }
    }

    /**
     * 添加评论
     */
    public void addTheCommentData(EntryInformationDetail.DataBean.CommentListBean bean) {
        // A null bean is rejected with IllegalArgumentException before the list is touched.
        if (bean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // Appends at the end, so the new comment becomes the last group.
        commentBeanList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * 添加回复
     */
    public void addTheReplyData(EntryInformationDetail.DataBean.CommentListBean.ReplyListBean bean, int groupPosition) {
        if (bean == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + bean.toString());
        // A comment with no reply list yet gets a new ArrayList holding just this reply, so later
        // replies can be appended to it.
        if (commentBeanList.get(groupPosition).getReplyList() != null) {
            commentBeanList.get(groupPosition).getReplyList().add(bean);
        } else {
            List<EntryInformationDetail.DataBean.CommentListBean.ReplyListBean> list = new ArrayList<>();
            list.add(bean);
            commentBeanList.get(groupPosition).setReplyList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 查看该评论下的回复
     */
    private void addReplyList(List<EntryInformationDetail.DataBean.CommentListBean.ReplyListBean> list, int groupPosition) {
        // When a list already exists, its replies are replaced in place and the same list object
        // is kept; otherwise the given list itself is adopted.
        if (commentBeanList.get(groupPosition).getReplyList() != null) {
            commentBeanList.get(groupPosition).getReplyList().clear();
            commentBeanList.get(groupPosition).getReplyList().addAll(list);
        } else {
            commentBeanList.get(groupPosition).setReplyList(list);
        }
        notifyDataSetChanged();
    }

    public void loadMore(List<EntryInformationDetail.DataBean.CommentListBean> list) {
        // Appends another page of comments after the existing groups.
        commentBeanList.addAll(list);
        notifyDataSetChanged();
    }

}
