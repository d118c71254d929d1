/*
 * Loads the betting data for one match, fills four market blocks and a list of dashen cards from
 * it, and lets a logged-in user stake balance on one side of a market through a slide-up popup.
 * Loading starts in lazyInit, which looks up the views and then calls initRefresh. Every reload
 * goes through onRefresh and ApiLoader.getForecast, whether it comes from the pull gesture, a
 * successful bet, a login event or a pankou event. The success consumer stores the response in
 * mResp and the balance in amount, binds the side click handlers to that response, calls
 * initBetData to fill the blocks and rebuilds the dashen cards. A side tap checks the login and
 * the open flag, then calls showBetPop, whose bet button sends ApiLoader.getBet and reloads
 * through initRefresh on success; lightoff and lighton dim and restore the activity window around
 * the popups.
 */
package com.live.shuoqiudi.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BetBean;
import com.live.shuoqiudi.entity.BetType;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.event.EventPankou;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.activity.MyActivity;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Match betting tab. It shows four markets (rq, dx, sf, jq), places bets through a popup and lists
 * the dashen bets. Each market's pankou list is read by position: 0 is the first side's odds, 1 is
 * the line or draw odds, 2 is the second side's odds, and 3 is a flag where 0 means betting is
 * open.
 */
public class FragmentBet extends FragmentBase implements OnRefreshListener {
    /**
     * The view fields are assigned only in initView, which lazyInit runs before the first request,
     * so they stay null until then. The refresh callback and initBetData write into them directly
     * and rely on that order, so a response must not be handled before initView has run.
     */
    private TextView tv_introduction_play;
    private TextView my_yuce;
    private TextView my_yinlang_value;
    private ImageView iv_introduction_play;
    /**
     * These are the four market containers. The success callback hides all four together when rq
     * is null, and initBetData shows each one whose market is present. Neither place hides a
     * single block on its own, so a block that was shown once stays shown for as long as rq stays
     * non-null, even if that block's market later comes back null.
     */
    private LinearLayout rq_item;
    private LinearLayout sf_item;
    private LinearLayout total_item;
    private LinearLayout jq_item;
    private LinearLayout father_content;
    /**
     * The rq views form one block. The title carries the line, the status the head count, and the
     * two name views the odds at pankou 0 and 2. The casted views and their mid lines show the
     * user's own stake, the people views show the bettor counts with an x prefix, and the progress
     * views show the side totals, whose layout weights draw the split bar.
     */
    private TextView qrBetTitle;
    private TextView qrBetStatus;
    private TextView qrBetHomeName;
    private TextView qrAwayName;
    private TextView qrHomeTvCasted;
    private TextView qrTvAwayCasted;
    private TextView qrTvMidLine;
    private TextView qrTvAwayMidLine;
    private TextView qrTvPeopleNum;
    private TextView qrTvAwayPeopleNum;
    private TextView qrTvHomeProgress;
    private TextView qrTvAwayProgress;
    private LinearLayout qr_ll_home;
    private LinearLayout qr_ll_away;
    /**
     * The dx views follow the same pattern as the rq block, with the line and odds read from the
     * dx pankou. They are found by ids that are unique in the whole layout rather than inside
     * their block.
     */
    private TextView dxBetTitle;
    private TextView dxBetStatus;
    private TextView dxBetHomeName;
    private TextView dxAwayName;
    private TextView dxHomeTvCasted;
    private TextView dxTvAwayCasted;
    private TextView dxTvMidLine;
    private TextView dxTvAwayMidLine;
    private TextView dxTvPeopleNum;
    private TextView dxTvAwayPeopleNum;
    private TextView dxTvHomeProgress;
    private TextView dxTvAwayProgress;
    private LinearLayout dx_ll_home;
    private LinearLayout dx_ll_away;
    /**
     * The sf block adds a middle column for the draw. sfMidName shows the odds at pankou 1, and
     * the mid casted, people and progress views are filled only when the sf betList has three
     * entries.
     */
    private TextView sfBetTitle;
    private TextView sfBetStatus;
    private TextView sfBetHomeName;
    private TextView sfAwayName;
    private TextView sfMidName;
    private TextView sfHomeTvCasted;
    private TextView sfTvMidCasted;
    private TextView sfTvAwayCasted;
    private TextView sfTvMidLine;
    private TextView sfTvPingMidLine;
    private TextView sfTvAwayMidLine;
    private TextView sfTvPeopleNum;
    private TextView sfTvMidPeopleNum;
    private TextView sfTvAwayPeopleNum;
    private TextView sfTvHomeProgress;
    private TextView sfMidTvProgress;
    private TextView sfTvAwayProgress;
    /**
     * ll_ping is the tappable draw option and sf_dx_mid_view the plain separator. initBetData
     * shows exactly one of them: the draw row for a three-entry sf betList and the separator for
     * any other size.
     */
    private LinearLayout ll_ping;
    private LinearLayout sf_ll_home;
    private LinearLayout sf_ll_away;
    private ImageView sf_dx_mid_view;
    /**
     * This is the container of the dashen section. It is shown for a non-empty dashen list and
     * hidden for an empty one, and it keeps its previous visibility when the list is null.
     */
    private LinearLayout ll_god_bet;
    /**
     * The jq views mirror the rq block. Their title shows the line without its sign.
     */
    private LinearLayout jq_ll_home;
    private LinearLayout jq_ll_away;
    private TextView jqBetTitle;
    private TextView jqBetStatus;
    private TextView jqBetHomeName;
    private TextView jqAwayName;
    private TextView jqHomeTvCasted;
    private TextView jqTvAwayCasted;
    private TextView jqTvMidLine;
    private TextView jqTvAwayMidLine;
    private TextView jqTvPeopleNum;
    private TextView jqTvAwayPeopleNum;
    private TextView jqTvHomeProgress;
    private TextView jqTvAwayProgress;
    //加载空
    View mEmptyView;
    /**
     * The last successful response. It stays null until the first load succeeds, and the error
     * handler uses that to decide whether to show the empty view.
     */
    BetBean mResp;

    /**
     * newInstance and onCreate share this key, and the two must match for the entry to arrive.
     */
    private static final String ARG_ENTRY = "entry";
    /**
     * This supplies type and id to both the forecast request and the bet request, and the team
     * names for the rq title. It stays null if the arguments are missing or the cast fails, and
     * then onRefresh never sends a request.
     */
    MatchEntry mMatchEntry;
    /**
     * popupWindow holds the rules popup and is built once per fragment instance. betPopupWindow is
     * replaced by a new window on each showBetPop call, so it refers to the newest bet popup.
     */
    private PopupWindow popupWindow, betPopupWindow;
    private View popupView, betPopupView;
    /**
     * These are the slide-in animations, one per popup. The rules one is created once and reused,
     * and the bet one is recreated with every bet popup.
     */
    private TranslateAnimation animation, betAnimation;
    /**
     * initRefresh sets this field. Before that it is null, and eventWsUpdatePankou passes it on to
     * onRefresh as it is.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * The user's balance from the last response. The bet popup shows it, the all-in button copies
     * it, and the bet button checks the entered amount against it.
     */
    private int amount;


    /**
     * Android recreates fragments through the public no-argument constructor, so the match entry
     * has to come from the arguments bundle, not from a constructor parameter.
     */
    public FragmentBet() {
    }

    /**
     * The entry travels as a Serializable argument, so it survives the fragment being recreated.
     * Without it, onRefresh does nothing.
     */
    public static FragmentBet newInstance(MatchEntry entry) {
        FragmentBet fragment = new FragmentBet();
        Bundle args = new Bundle();
        // onCreate reads this back with a cast to MatchEntry, so the stored object must be that
        // type for the cast to succeed.
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the login and pankou events keep
        // arriving even while the view is destroyed.
        RxBus.get().register(this);
        // A failed read or cast is only printed. mMatchEntry then stays null, and no request is
        // made for as long as this instance lives.
        try {
            if (getArguments() != null) {
                //拿到传递过来的bundle
                mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
                Timber.e("直播tab=" + XQ.toJson(mMatchEntry));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_bet, container, false);
    }

    /**
     * initView must run first because the refresh callback writes straight into the views it looks
     * up.
     */
    @Override
    void lazyInit() {
        initView();
        initRefresh();
    }


    /**
     * Only the error consumer calls this, and only while no response has ever arrived.
     */
    void showEmptyView() {
        ViewTool.visible(mEmptyView);

    }


    @Override
    public void onDestroyView() {
        Timber.d("取消实时刷新直播数据");
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }


    /**
     * Callers are the pull gesture, initRefresh (on the first load and after a bet or login) and
     * the pankou event, where the layout may be null. Each call subscribes to a new request, and
     * overlapping calls are not merged, so whichever response arrives last is the one left on
     * screen.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without a match there is nothing to load. The spinner is still stopped so the refresh
        // header does not hang.
        if (mMatchEntry == null) {
            if (refreshlayout != null) {
                refreshlayout.finishRefresh();
            }
            return;
        }

        // Both consumers write to views directly, so the result must arrive on the main thread.
        ApiLoader.getForecast(mMatchEntry.type, mMatchEntry.id)
                .subscribe(new Consumer<BetBean>() {
                    @Override
                    public void accept(BetBean betBean) throws Throwable {
                        // The empty view is hidden before anything else, so a successful reload
                        // clears an empty view left by an earlier failure. The rq-null branch
                        // below turns it back on.
                        mEmptyView.setVisibility(View.GONE);
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh();
                        }
                        // mResp is stored before the rq check, so even a no-betting response
                        // counts as loaded. From then on the error consumer no longer brings up
                        // the empty view for later failures.
                        mResp = betBean;
                        // A null rq is treated as "no betting for this match": all four market
                        // blocks and the dashen list are hidden, and only the empty view shows.
                        if (betBean.getData().getRq() == null) {
                            rq_item.setVisibility(View.GONE);
                            total_item.setVisibility(View.GONE);
                            sf_item.setVisibility(View.GONE);
                            jq_item.setVisibility(View.GONE);
                            ll_god_bet.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            //大神下单
                            if (betBean.getData().getDashenBet() != null) {
                                if (betBean.getData().getDashenBet().size() > 0) {
                                    ll_god_bet.setVisibility(View.VISIBLE);
                                } else {
                                    ll_god_bet.setVisibility(View.GONE);
                                }
                            }

                            // Stored even when logged out, because the popup and the balance check
                            // read this field rather than the text view.
                            amount = betBean.getData().getUserBalance();
                            if (ServiceXQ.get().isLogin()) {
                                // Concatenating with an empty string turns the int balance into
                                // text. It is shown as a plain number with no grouping or unit.
                                my_yinlang_value.setText(betBean.getData().getUserBalance() + "");
                            } else {
                                // When logged out, the value view shows a login prompt instead of
                                // the number, although amount above still holds whatever balance
                                // the response carried.
                                my_yinlang_value.setText(FanYiUtils.getValue("match_goLogin", "去登录"));

                                // The go-to-login click is attached only in the logged-out branch.
                                // Once logged in, the value view keeps any listener set earlier.
                                my_yinlang_value.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityLoginByPwd.launch();
                                    }
                                });
                            }

                            // Each click handler captures this betBean. A later refresh replaces
                            // the handlers, so a click always uses the odds of the latest
                            // response.
                            qr_ll_home.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every side handler starts with this same login check. A
                                    // logged-out tap opens the login screen instead of the popup,
                                    // and after login the data reloads through eventLoginSuccess.
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // pankou.get(1) is the handicap. A positive value means
                                        // the home side gives, a negative one means the away side
                                        // gives (shown as its absolute value), and zero is a level
                                        // line. The element must be a Double or the cast throws.
                                        if ((Double) betBean.getData().getRq().getPankou().get(1) > 0) {
                                            status = "[主让" + betBean.getData().getRq().getPankou().get(1) + "] 主胜x" + betBean.getData().getRq().getPankou().get(0);
                                        } else if ((Double) betBean.getData().getRq().getPankou().get(1) < 0) {
                                            // For a line of -0.5 this branch shows 0.5 with the
                                            // away-gives label, because Math.abs drops the sign
                                            // before the value is concatenated.
                                            status = "[客让" + Math.abs((Double) betBean.getData().getRq().getPankou().get(1)) + "] 主胜x" + betBean.getData().getRq().getPankou().get(0);
                                        } else {
                                            status = "[" + FanYiUtils.getValue("match_flatPlate", "平手盘") + "] 主胜x" + betBean.getData().getRq().getPankou().get(0);
                                        }

                                        // Index 3 equal to 0 means the market is open. Any other
                                        // value, such as 1 while the index is being adjusted, only
                                        // shows a toast.
                                        if ((Double) betBean.getData().getRq().getPankou().get(3) == 0) {
                                            // Bet type 1 with value 1 is rq home. The last
                                            // argument is what this user has already staked on
                                            // that side, read from betList entry 0.
                                            showBetPop(status, 1, 1, betBean.getData().getRq().getBetList().get(0).getUserBetAmount());
                                            // lightoff runs after showBetPop, because showBetPop
                                            // never dims the window itself. Each side handler
                                            // pairs the two calls in this order.
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });

                            qr_ll_away.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // The away handler builds the same line label as the home
                                        // one but appends the away odds from pankou index 2. Its
                                        // open check and login check are the same as the home
                                        // handler's.
                                        if ((Double) betBean.getData().getRq().getPankou().get(1) > 0) {
                                            status = "[主让" + betBean.getData().getRq().getPankou().get(1) + "] 客胜x" + betBean.getData().getRq().getPankou().get(2);
                                        } else if ((Double) betBean.getData().getRq().getPankou().get(1) < 0) {
                                            status = "[客让" + Math.abs((Double) betBean.getData().getRq().getPankou().get(1)) + "] 客胜x" + betBean.getData().getRq().getPankou().get(2);
                                        } else {
                                            status = "[" + FanYiUtils.getValue("match_flatPlate", "平手盘") + "] 客胜x" + betBean.getData().getRq().getPankou().get(2);
                                        }

                                        if ((Double) betBean.getData().getRq().getPankou().get(3) == 0) {
                                            // Bet type 1 with value 2 is rq away, reading the
                                            // user's stake from betList entry 1.
                                            showBetPop(status, 1, 2, betBean.getData().getRq().getBetList().get(1).getUserBetAmount());
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });

                            dx_ll_home.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        // Each level of the response is null-checked here before
                                        // pankou is read, unlike the other handlers, which
                                        // dereference directly.
                                        if (betBean.getData() != null) {
                                            if (betBean.getData().getDx() != null) {
                                                if (betBean.getData().getDx().getPankou() != null) {
                                                    String status;
                                                    // The label joins the total-goals text, the line at
                                                    // pankou index 1 and the over odds at index 0. The
                                                    // under handler builds the same label with index 2.
                                                    status = "[" + FanYiUtils.getValue("match_goalTotal", "总进球") + betBean.getData().getDx().getPankou().get(1) + "] 大x" + betBean.getData().getDx().getPankou().get(0);
                                                    if ((Double) betBean.getData().getDx().getPankou().get(3) == 0) {
                                                        // The betList order is not fixed. When entry 0 has
                                                        // betvalue 1, entry 0 is the "big" side, otherwise
                                                        // entry 1 is. The bet value sent follows the entry
                                                        // that matches.
                                                        if (betBean.getData().getDx().getBetList().get(0).getBetvalue() == 1) {
                                                            showBetPop(status, 2, 1, betBean.getData().getDx().getBetList().get(0).getUserBetAmount());
                                                        } else {
                                                            showBetPop(status, 2, 2, betBean.getData().getDx().getBetList().get(1).getUserBetAmount());
                                                        }
                                                        lightoff();
                                                    } else {
                                                        ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });

                            dx_ll_away.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // The label is the same as on the over side, but it ends
                                        // with the under odds at index 2 instead of index 0.
                                        status = "[" + FanYiUtils.getValue("match_goalTotal", "总进球") + betBean.getData().getDx().getPankou().get(1) + "] 小x" + betBean.getData().getDx().getPankou().get(2);
                                        if ((Double) betBean.getData().getDx().getPankou().get(3) == 0) {
                                            // This mirrors dx_ll_home. The "small" side is
                                            // whichever entry did not match betvalue 1.
                                            if (betBean.getData().getDx().getBetList().get(0).getBetvalue() == 1) {
                                                showBetPop(status, 2, 2, betBean.getData().getDx().getBetList().get(1).getUserBetAmount());
                                            } else {
                                                showBetPop(status, 2, 1, betBean.getData().getDx().getBetList().get(0).getUserBetAmount());
                                            }
                                            lightoff();
                                        }else{
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });

                            sf_ll_home.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // The sf labels carry no line, only the market text, the
                                        // outcome text and its odds. The odds come from index 0
                                        // here, index 1 for the draw and index 2 for the loss.
                                        status = "[" + FanYiUtils.getValue("match_winLoss", "胜负") + "] " + FanYiUtils.getValue("match_win", "胜") + "x" + betBean.getData().getSf().getPankou().get(0);
                                        if ((Double) betBean.getData().getSf().getPankou().get(3) == 0) {
                                            // Bet type 3 with value 1 is an sf win, with the stake
                                            // from entry 0.
                                            showBetPop(status, 3, 1, betBean.getData().getSf().getBetList().get(0).getUserBetAmount());
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }


                                }
                            });

                            ll_ping.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // The draw odds come from pankou index 1, the position
                                        // where rq and dx keep their line.
                                        status = "[" + FanYiUtils.getValue("match_winLoss", "胜负") + "] " + FanYiUtils.getValue("match_draw", "平") + "x" + betBean.getData().getSf().getPankou().get(1);
                                        if ((Double) betBean.getData().getSf().getPankou().get(3) == 0) {
                                            // A draw is sent as bet type 3 with value 3. The draw
                                            // row is shown only when betList has three entries.
                                            showBetPop(status, 3, 3, betBean.getData().getSf().getBetList().get(1).getUserBetAmount());
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });

                            sf_ll_away.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        status = "[" + FanYiUtils.getValue("match_winLoss", "胜负") + "] " + FanYiUtils.getValue("match_loss", "负") + "x" + betBean.getData().getSf().getPankou().get(2);
                                        if ((Double) betBean.getData().getSf().getPankou().get(3) == 0) {
                                            // With three entries (win, draw, loss) the loss is
                                            // entry 2. With two entries there is no draw, so the
                                            // loss is entry 1.
                                            if (betBean.getData().getSf().getBetList().size() == 3) {
                                                showBetPop(status, 3, 2, betBean.getData().getSf().getBetList().get(2).getUserBetAmount());
                                            } else {
                                                showBetPop(status, 3, 2, betBean.getData().getSf().getBetList().get(1).getUserBetAmount());
                                            }
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }

                                }
                            });


                            jq_ll_home.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // The corner line is shown as an absolute value, so a
                                        // negative line from the server shows without its sign.
                                        status = "[" + FanYiUtils.getValue("match_corner", "角球") + Math.abs((Double) betBean.getData().getJq().getPankou().get(1)) + "] 大x" + betBean.getData().getJq().getPankou().get(0);

                                        // Unlike dx, both jq handlers pick the betList entry by
                                        // position, with no betvalue check: entry 0 for the over
                                        // side and entry 1 for the under side. The bet value sent
                                        // is fixed at 1 or 2 to match.
                                        if ((Double) betBean.getData().getJq().getPankou().get(3) == 0) {
                                            showBetPop(status, 4, 1, betBean.getData().getJq().getBetList().get(0).getUserBetAmount());
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });


                            jq_ll_away.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ServiceXQ.get().isLogin()) {
                                        String status;
                                        // The line is shown without its sign, as on the over side,
                                        // followed by the under odds at pankou index 2.
                                        status = "[" + FanYiUtils.getValue("match_corner", "角球") + Math.abs((Double) betBean.getData().getJq().getPankou().get(1)) + "] 小x" + betBean.getData().getJq().getPankou().get(2);

                                        if ((Double) betBean.getData().getJq().getPankou().get(3) == 0) {
                                            showBetPop(status, 4, 2, betBean.getData().getJq().getBetList().get(1).getUserBetAmount());
                                            lightoff();
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));
                                        }
                                    } else {
                                        ActivityLoginByPwd.launch();
                                    }
                                }
                            });


                            // Market blocks are filled in before the dashen list is rebuilt.
                            initBetData(betBean);

                            // For a null or empty list nothing is removed, so father_content keeps
                            // the cards built from an earlier response. Only the visibility of
                            // ll_god_bet changes, as set earlier in this callback.
                            if (betBean.getData().getDashenBet() != null) {
                                if (betBean.getData().getDashenBet().size() > 0) {
                                    // All previous cards are cleared first, so each refresh
                                    // rebuilds the list instead of appending to it.
                                    father_content.removeAllViews();
                                    // Each dashen entry gets its own freshly inflated card, so
                                    // icons and child rows from earlier refreshes never carry over
                                    // into it.
                                    for (int i = 0; i < betBean.getData().getDashenBet().size(); i++) {
                                        // Inflated with a null parent, so root layout params from
                                        // the item layout are not applied until addView.
                                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_god_bet, null, false);
                                        TextView tv_dashen_name = view.findViewById(R.id.tv_dashen_name);
                                        TextView tv_zhudan = view.findViewById(R.id.tv_zhudan);
                                        TextView tv_shenglv = view.findViewById(R.id.tv_shenglv);
                                        TextView tv_j10 = view.findViewById(R.id.tv_j10);
                                        TextView tv_yadan = view.findViewById(R.id.tv_yadan);
                                        TextView tv_peilv = view.findViewById(R.id.tv_peilv);
                                        TextView tv_time = view.findViewById(R.id.tv_time);
                                        TextView tv_bifen = view.findViewById(R.id.tv_bifen);
                                        TextView tv_jdsj = view.findViewById(R.id.tv_jdsj);
                                        // The fixed labels are set on each card from FanYiUtils,
                                        // so they follow the app language instead of the text in
                                        // the item layout.
                                        tv_j10.setText(FanYiUtils.getValue("match_nearlyTenGames", "近10场"));
                                        tv_yadan.setText(FanYiUtils.getValue("match_billCharge", "押单"));
                                        tv_peilv.setText(FanYiUtils.getValue("match_odds1", "赔率"));
                                        tv_time.setText(FanYiUtils.getValue("match_date", "时间"));
                                        tv_bifen.setText(FanYiUtils.getValue("match_score", "比分"));
                                        tv_jdsj.setText(FanYiUtils.getValue("match_orderTime", "建单时间"));
                                        ImageView iv_level = view.findViewById(R.id.iv_level);
                                        TextView tv_shenglv_bot = view.findViewById(R.id.tv_shenglv_bot);
                                        LinearLayout ll_child_cotent = view.findViewById(R.id.ll_child_cotent);
                                        LinearLayout ll_win_or_won = view.findViewById(R.id.ll_win_or_won);

                                        // The nickname, stake total, win rate and result text are
                                        // shown as received. Only the stake total gets a label
                                        // prefix, joined by a full-width colon.
                                        tv_dashen_name.setText(betBean.getData().getDashenBet().get(i).getNickname());
                                        tv_zhudan.setText(FanYiUtils.getValue("match_noteSheet", "注单") + "：" + betBean.getData().getDashenBet().get(i).getSumAmount());
                                        tv_shenglv.setText(betBean.getData().getDashenBet().get(i).getWinRate());
                                        tv_shenglv_bot.setText(betBean.getData().getDashenBet().get(i).getWinResult());
                                        // The level is matched as a string. Levels outside 1 to 30
                                        // leave the icon at the layout's default.
                                        switch (betBean.getData().getDashenBet().get(i).getLevel() + "") {
                                            case "1":
                                                iv_level.setImageResource(R.mipmap.icon_level1);
                                                break;
                                            case "2":
                                                iv_level.setImageResource(R.mipmap.icon_level2);
                                                break;
                                            case "3":
                                                iv_level.setImageResource(R.mipmap.icon_level3);
                                                break;
                                            case "4":
                                                iv_level.setImageResource(R.mipmap.icon_level4);
                                                break;
                                            case "5":
                                                iv_level.setImageResource(R.mipmap.icon_level5);
                                                break;
                                            case "6":
                                                iv_level.setImageResource(R.mipmap.icon_level6);
                                                break;
                                            case "7":
                                                iv_level.setImageResource(R.mipmap.icon_level7);
                                                break;
                                            case "8":
                                                iv_level.setImageResource(R.mipmap.icon_level8);
                                                break;
                                            case "9":
                                                iv_level.setImageResource(R.mipmap.icon_level9);
                                                break;
                                            case "10":
                                                iv_level.setImageResource(R.mipmap.icon_level10);
                                                break;
                                            case "11":
                                                iv_level.setImageResource(R.mipmap.icon_level11);
                                                break;
                                            case "12":
                                                iv_level.setImageResource(R.mipmap.icon_level12);
                                                break;
                                            case "13":
                                                iv_level.setImageResource(R.mipmap.icon_level13);
                                                break;
                                            case "14":
                                                iv_level.setImageResource(R.mipmap.icon_level14);
                                                break;
                                            case "15":
                                                iv_level.setImageResource(R.mipmap.icon_level15);
                                                break;
                                            case "16":
                                                iv_level.setImageResource(R.mipmap.icon_level16);
                                                break;
                                            case "17":
                                                iv_level.setImageResource(R.mipmap.icon_level17);
                                                break;
                                            case "18":
                                                iv_level.setImageResource(R.mipmap.icon_level18);
                                                break;
                                            case "19":
                                                iv_level.setImageResource(R.mipmap.icon_level19);
                                                break;
                                            case "20":
                                                iv_level.setImageResource(R.mipmap.icon_level20);
                                                break;
                                            case "21":
                                                iv_level.setImageResource(R.mipmap.icon_level21);
                                                break;
                                            case "22":
                                                iv_level.setImageResource(R.mipmap.icon_level22);
                                                break;
                                            case "23":
                                                iv_level.setImageResource(R.mipmap.icon_level23);
                                                break;
                                            case "24":
                                                iv_level.setImageResource(R.mipmap.icon_level24);
                                                break;
                                            case "25":
                                                iv_level.setImageResource(R.mipmap.icon_level25);
                                                break;
                                            case "26":
                                                iv_level.setImageResource(R.mipmap.icon_level26);
                                                break;
                                            case "27":
                                                iv_level.setImageResource(R.mipmap.icon_level27);
                                                break;
                                            case "28":
                                                iv_level.setImageResource(R.mipmap.icon_level28);
                                                break;
                                            case "29":
                                                iv_level.setImageResource(R.mipmap.icon_level29);
                                                break;
                                            case "30":
                                                iv_level.setImageResource(R.mipmap.icon_level30);
                                                break;
                                        }

                                        // Each entry in the last-ten list becomes one icon. Only
                                        // the two result strings get an image; any other value
                                        // still adds an empty, padded ImageView.
                                        for (int j = 0; j < betBean.getData().getDashenBet().get(i).getTenMatch().size(); j++) {
                                            // setPadding takes pixels, so the 20-pixel left gap
                                            // between the result icons looks smaller on denser
                                            // screens.
                                            ImageView imageView = new ImageView(getActivity());
                                            imageView.setPadding(20, 0, 0, 0);
                                            // The results are compared with fixed strings whatever
                                            // the app language is, and only the icon chosen below
                                            // depends on FanYiUtils.getLang. equals is called on
                                            // the entry itself, so each entry in the list must be
                                            // non-null.
                                            if (betBean.getData().getDashenBet().get(i).getTenMatch().get(j).equals("胜")) {
                                                // The icon follows the app language: "vi" and "en"
                                                // have their own images and every other language
                                                // uses the default one.
                                                if ("vi".equals(FanYiUtils.getLang())) {
                                                    imageView.setImageResource(R.mipmap.icon_win_yn);
                                                } else if ("en".equals(FanYiUtils.getLang())) {
                                                    imageView.setImageResource(R.mipmap.icon_win_en);
                                                } else {
                                                    imageView.setImageResource(R.mipmap.icon_win);
                                                }
                                            } else if (betBean.getData().getDashenBet().get(i).getTenMatch().get(j).equals("负")) {
                                                if ("vi".equals(FanYiUtils.getLang())) {
                                                    imageView.setImageResource(R.mipmap.icon_won_yn);
                                                } else if ("en".equals(FanYiUtils.getLang())) {
                                                    imageView.setImageResource(R.mipmap.icon_won_en);
                                                } else {
                                                    imageView.setImageResource(R.mipmap.icon_won);
                                                }
                                            }
                                            // The ImageView is added even when neither string
                                            // matched, so each result keeps its own slot in the
                                            // row.
                                            ll_win_or_won.addView(imageView);
                                        }


                                        // Each current bet of this dashen becomes one child row,
                                        // added to this card's ll_child_cotent.
                                        for (int j = 0; j < betBean.getData().getDashenBet().get(i).getNowBetList().size(); j++) {
                                            View view_child = LayoutInflater.from(getActivity()).inflate(R.layout.item_god_bet_child, null, false);
                                            TextView tv_yadan_child = view_child.findViewById(R.id.tv_yadan);
                                            TextView tv_peilv_child = view_child.findViewById(R.id.tv_peilv);
                                            TextView tv_match_time = view_child.findViewById(R.id.tv_match_time);
                                            TextView tv_score = view_child.findViewById(R.id.tv_score);
                                            TextView tv_createtime = view_child.findViewById(R.id.tv_createtime);
                                            // Maps the bet type and value to a label and the
                                            // position of its odds inside result_pankou. An
                                            // unknown pair gives null.
                                            BetType betType = getYadan(betBean.getData().getDashenBet().get(i).getNowBetList().get(j).getBettype(),
                                                    betBean.getData().getDashenBet().get(i).getNowBetList().get(j).getBetvalue());
                                            tv_yadan_child.setText(betType.getTypeName());
                                            // Strips the first and last characters, such as
                                            // brackets. For example "[1.9,0.5,1.95]" becomes
                                            // "1.9,0.5,1.95", which is then split on commas.
                                            String s1 = betBean.getData().getDashenBet().get(i).getNowBetList().get(j).getResult_pankou().substring(1, betBean.getData().getDashenBet().get(i).getNowBetList().get(j).getResult_pankou().length() - 1);
                                            String[] dataCount = s1.split(",");
                                            // The odds shown are taken from the position the
                                            // BetType gives (0 or 2 for two-sided markets).
                                            tv_peilv_child.setText(dataCount[betType.getPk_ind()]);
                                            if (dataCount.length > 3) {
                                                tv_match_time.setText(dataCount[5]);
                                                tv_score.setText(dataCount[6]);
                                            }
                                            // The creation time is shown as the string received,
                                            // without parsing or reformatting.
                                            tv_createtime.setText(betBean.getData().getDashenBet().get(i).getNowBetList().get(j).getCreatetime());

                                            ll_child_cotent.addView(view_child);
                                        }

                                        // The card joins father_content only after its icons and
                                        // child rows are in place, so it is added to the screen
                                        // complete.
                                        father_content.addView(view);

                                    }

                                }
                            }

                            // Logs the whole response through its toString after the screen has
                            // been updated.
                            Timber.d("競猜數據=" + betBean.toString());
                        }

                    }
                }, new Consumer<Throwable>() {
                    // On failure the spinner stops in its no-more-data state. Data already on
                    // screen stays, and the empty view appears only if nothing ever loaded.
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Timber.e(e, "请求数据异常");
                        if (refreshlayout != null) {
                            refreshlayout.finishRefreshWithNoMoreData();
                        }
                        if (mResp == null) {
                            showEmptyView();
                        }
                    }
                });
    }

    /**
     * The first load starts right here, before the listener is attached. This method is also
     * called again after a bet and after login, to force a reload.
     */
    private void initRefresh() {
        refreshLayout = findViewById(R.id.smart_refresh);
        // Without a smart_refresh view, both the first load and the pull listener are skipped, so
        // this fragment makes no request from here.
        if (refreshLayout != null) {
            // When called again after a bet or login, this reloads the data and then sets the
            // refresh listener again.
            onRefresh(refreshLayout);
            refreshLayout.setOnRefreshListener(this);
        }
    }


    /**
     * Several rq views are looked up inside rq_item, while the other markets use ids unique to the
     * whole layout.
     */
    private void initView() {
        // mEmptyView is looked up first because the empty text view further down is found inside
        // it.
        mEmptyView = findViewById(R.id.ll_empty);
        tv_introduction_play = findViewById(R.id.tv_introduction_play);
        iv_introduction_play = findViewById(R.id.iv_introduction_play);
        tv_introduction_play.setText(FanYiUtils.getValue("match_playWay", "玩法介绍"));
        my_yinlang_value = findViewById(R.id.my_yinlang_value);
        rq_item = findViewById(R.id.rq_item);
        total_item = findViewById(R.id.total_item);
        sf_item = findViewById(R.id.sf_item);
        jq_item = findViewById(R.id.jq_item);
        father_content = findViewById(R.id.father_content);
        my_yuce = findViewById(R.id.my_yuce);
        ll_god_bet = findViewById(R.id.ll_god_bet);

        qrBetTitle = rq_item.findViewById(R.id.bet_title);
        qrBetStatus = rq_item.findViewById(R.id.bet_status);
        qrBetHomeName = rq_item.findViewById(R.id.home_name);
        qrAwayName = rq_item.findViewById(R.id.away_name);
        qrHomeTvCasted = rq_item.findViewById(R.id.home_tv_casted);
        qrTvAwayCasted = rq_item.findViewById(R.id.tv_away_casted);
        qrTvMidLine = rq_item.findViewById(R.id.tv_mid_line);
        qrTvAwayMidLine = rq_item.findViewById(R.id.tv_away_mid_line);
        qrTvPeopleNum = rq_item.findViewById(R.id.tv_people_num);
        qrTvAwayPeopleNum = rq_item.findViewById(R.id.tv_away_people_num);
        qrTvHomeProgress = rq_item.findViewById(R.id.tv_home_progress);
        qrTvAwayProgress = rq_item.findViewById(R.id.tv_away_progress);
        // The rq tap targets are found in the whole layout by their own ids, unlike the rq text
        // views above, which are found inside rq_item.
        qr_ll_home = findViewById(R.id.qr_ll_home);
        qr_ll_away = findViewById(R.id.qr_ll_away);
        dxBetTitle = findViewById(R.id.dx_bet_title);
        dxBetStatus = findViewById(R.id.dx_bet_status);
        dxBetHomeName = findViewById(R.id.dx_home_name);
        dxAwayName = findViewById(R.id.dx_away_name);
        dxHomeTvCasted = findViewById(R.id.dx_home_tv_casted);
        dxTvAwayCasted = findViewById(R.id.dx_tv_away_casted);
        dxTvMidLine = findViewById(R.id.dx_tv_mid_line);
        dxTvAwayMidLine = findViewById(R.id.dx_tv_away_mid_line);
        dxTvPeopleNum = findViewById(R.id.dx_tv_people_num);
        dxTvAwayPeopleNum = findViewById(R.id.dx_tv_away_people_num);
        dxTvHomeProgress = findViewById(R.id.dx_tv_home_progress);
        dxTvAwayProgress = findViewById(R.id.dx_tv_away_progress);
        dx_ll_home = findViewById(R.id.dx_ll_home);
        dx_ll_away = findViewById(R.id.dx_ll_away);
        // The sf title view is found by the id sf_ll_title. Its text is set once below, and
        // initBetData never changes it.
        sfBetTitle = findViewById(R.id.sf_ll_title);
        sfBetStatus = findViewById(R.id.sf_bet_status);
        sfBetHomeName = findViewById(R.id.sf_home_name);
        sfAwayName = findViewById(R.id.sf_away_name);
        sfMidName = findViewById(R.id.sf_ping_name);
        sfHomeTvCasted = findViewById(R.id.sf_tv_casted);
        sfTvMidCasted = findViewById(R.id.sf_tv_ping_casted);
        sfTvAwayCasted = findViewById(R.id.sf_tv_away_casted);
        sfTvMidLine = findViewById(R.id.sf_tv_mid_line);
        sfTvPingMidLine = findViewById(R.id.sf_tv_ping_mid_line);
        sfTvAwayMidLine = findViewById(R.id.sf_tv_away_mid_line);
        sfTvPeopleNum = findViewById(R.id.sf_tv_people_num);
        sfTvMidPeopleNum = findViewById(R.id.sf_tv_mid_people_num);
        sfTvAwayPeopleNum = findViewById(R.id.sf_tv_away_people_num);
        sfTvHomeProgress = findViewById(R.id.sf_tv_home_progress);
        sfMidTvProgress = findViewById(R.id.sf_tv_mid_progress);
        sfTvAwayProgress = findViewById(R.id.sf_tv_away_progress);
        ll_ping = findViewById(R.id.ll_ping);
        sf_ll_home = findViewById(R.id.sf_ll_home);
        sf_ll_away = findViewById(R.id.sf_ll_away);
        sf_dx_mid_view = findViewById(R.id.sf_dx_mid_view);

        jqBetTitle = findViewById(R.id.jq_bet_title);
        jqBetStatus = findViewById(R.id.jq_bet_status);
        jqBetHomeName = findViewById(R.id.jq_home_name);
        jqAwayName = findViewById(R.id.jq_away_name);
        jqHomeTvCasted = findViewById(R.id.jq_home_tv_casted);
        jqTvAwayCasted = findViewById(R.id.jq_tv_away_casted);
        jqTvMidLine = findViewById(R.id.jq_tv_mid_line);
        jqTvAwayMidLine = findViewById(R.id.jq_tv_away_mid_line);
        jqTvPeopleNum = findViewById(R.id.jq_tv_people_num);
        jqTvAwayPeopleNum = findViewById(R.id.jq_tv_away_people_num);
        jqTvHomeProgress = findViewById(R.id.jq_tv_home_progress);
        jqTvAwayProgress = findViewById(R.id.jq_tv_away_progress);
        jq_ll_home = findViewById(R.id.jq_ll_home);
        jq_ll_away = findViewById(R.id.jq_ll_away);

        TextView tv_bcdsxd = findViewById(R.id.tv_bcdsxd);


        TextView tv_empty_text = mEmptyView.findViewById(R.id.tv_empty);
        tv_empty_text.setText(FanYiUtils.getValue("match_noData", "暂无数据"));

        // This looks up jq_bet_title again, limited to jq_item, to set the heading before any data
        // arrives. initBetData sets jqBetTitle, found by the same id, to the heading plus the line
        // whenever jq has a non-empty pankou.
        TextView tv_jq_bet_title = jq_item.findViewById(R.id.jq_bet_title);
        tv_jq_bet_title.setText(FanYiUtils.getValue("match_nocsitg", "本场角球数"));

        my_yuce.setText(FanYiUtils.getValue("match_myPrediction", "我的预测"));

        sfBetTitle.setText(FanYiUtils.getValue("match_tootg", "本场胜负"));

        // tv_bcdsxd may be absent from the layout, so it is null-checked before use.
        if (tv_bcdsxd != null) {
            tv_bcdsxd.setText(FanYiUtils.getValue("match_tggpao", "本场大神下单"));
        }


        // lightoff must come after showRule. When the popup is already up, showRule dismisses it
        // and calls lighton before showing it again, which would undo a dim applied earlier.
        tv_introduction_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRule();
                lightoff();
            }
        });

        // The icon opens the same popup as the text above, in the same order.
        iv_introduction_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRule();
                lightoff();
            }
        });

        // Logged-in users go to their own forecasts, opened by a path string, and everyone else
        // goes to the login screen.
        my_yuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ServiceXQ.get().isLogin()) {
                    MyActivity.launch(getActivity(), "user/myforecast");
                } else {
                    ActivityLoginByPwd.launch();
                }
            }
        });
    }

    private void setupStatView() {
        Timber.d("篮球直播是否可见=" + isVisibleToUser);
        if (isVisibleToUser) {


        } else {

        }
    }

    /**
     * The rules popup is built once and reused. Later calls only reshow it.
     */
    private void showRule() {
        // Everything inside this block runs once per fragment instance. The listeners it sets keep
        // working on later shows because the window and its view are kept in fields.
        if (popupWindow == null) {
            //设置contentView
            popupView = View.inflate(getActivity(), R.layout.item_pop_bet_rule, null);
            // MATCH_PARENT in both directions makes the window cover the whole screen. A tap on
            // space_view, handled below, closes it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The dismiss listener restores full opacity for closes that do not go through the
            // buttons below, such as a touch outside or the back key.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();

                }
            });
            // A background drawable together with focusable and outside-touchable lets a touch
            // outside the popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
            TextView tv_sub_item1 = (TextView) popupView.findViewById(R.id.tv_sub_item1);
            TextView tv_sub_item2 = (TextView) popupView.findViewById(R.id.tv_sub_item2);
            TextView tv_sub_item3 = (TextView) popupView.findViewById(R.id.tv_sub_item3);
            TextView tv_sub_item4 = (TextView) popupView.findViewById(R.id.tv_sub_item4);
            TextView tv_sub_item5 = (TextView) popupView.findViewById(R.id.tv_sub_item5);
            TextView tv_sub_item6 = (TextView) popupView.findViewById(R.id.tv_sub_item6);
            TextView tv_sub_item7 = (TextView) popupView.findViewById(R.id.tv_sub_item7);
            TextView tv_content1 = (TextView) popupView.findViewById(R.id.tv_content1);
            TextView tv_content2 = (TextView) popupView.findViewById(R.id.tv_content2);
            TextView tv_content3 = (TextView) popupView.findViewById(R.id.tv_content3);
            TextView tv_content4 = (TextView) popupView.findViewById(R.id.tv_content4);
            TextView tv_content5 = (TextView) popupView.findViewById(R.id.tv_content5);
            TextView tv_content6 = (TextView) popupView.findViewById(R.id.tv_content6);
            TextView tv_content7 = (TextView) popupView.findViewById(R.id.tv_content7);
            TextView tv_content8 = (TextView) popupView.findViewById(R.id.tv_content8);
            TextView tv_content9 = (TextView) popupView.findViewById(R.id.tv_content9);
            TextView tv_content10 = (TextView) popupView.findViewById(R.id.tv_content10);
            TextView tv_content11 = (TextView) popupView.findViewById(R.id.tv_content11);
            TextView tv_content12 = (TextView) popupView.findViewById(R.id.tv_content12);

            popupWindow.setOutsideTouchable(true);
            // Slides the content up from one parent height below to its place over 200 ms,
            // speeding up as it goes.
            animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT,
                    0, TranslateAnimation.RELATIVE_TO_PARENT,
                    0, TranslateAnimation.RELATIVE_TO_PARENT,
                    1, TranslateAnimation.RELATIVE_TO_PARENT,
                    0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            popupView.findViewById(R.id.iv_close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            lighton();
                        }
                    });

            // A tap on space_view closes the popup the same way as the close icon.
            popupView.findViewById(R.id.space_view)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            lighton();
                        }
                    });

        }
        // A popup that is already showing is dismissed first, so it is never shown twice.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // The anchor view is used only for its window. The popup fills the screen, pinned to the
        // bottom.
        popupWindow.showAtLocation(tv_introduction_play, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The same animation object is restarted each time the popup is shown, so the content
        // slides up again on every show.
        popupView.startAnimation(animation);

    }

    /**
     * Builds a new bet popup on every call, with fresh listeners bound to this bet type and value.
     * bettype 1 to 4 are rq, dx, sf and jq. finalBetValue1 is the amount the user has already
     * staked on this side, shown for reference only.
     */
    private void showBetPop(String status1, int bettype1, int betvalue1, int finalBetValue1) {
        // Any exception while building or showing the popup is printed and not rethrown, so the
        // calling handler goes on to its next step.
        try {
            // A one-element array, so the chip click listeners can add to a total they all share.
            // Each chip adds to that total, which starts at 0: for example tapping 20, then 50,
            // then 20 gives 90. Typing in the field does not reset the total.
            final int[] betAmount = {0};
            final int bettype = bettype1;
            final int betvalue = betvalue1;
            final int finalBetValue = finalBetValue1;
            // Every call builds a new view with a new set of listeners, so chip totals and typed
            // text never carry over from an earlier popup.
            betPopupView = View.inflate(getActivity(), R.layout.item_pop_bet, null);
            View space_view = betPopupView.findViewById(R.id.space_view);
            TextView tv_my_amount = betPopupView.findViewById(R.id.tv_my_amount);
            TextView tv_get_amount = betPopupView.findViewById(R.id.tv_get_amount);
            TextView tv_bet_status = betPopupView.findViewById(R.id.tv_bet_status);
            TextView all_push = betPopupView.findViewById(R.id.all_push);
            TextView tv_final_bet_value = betPopupView.findViewById(R.id.tv_final_bet_value);
            TextView tv_bet_20 = betPopupView.findViewById(R.id.tv_bet_20);
            TextView tv_bet_50 = betPopupView.findViewById(R.id.tv_bet_50);
            TextView tv_bet_100 = betPopupView.findViewById(R.id.tv_bet_100);
            TextView tv_bet_200 = betPopupView.findViewById(R.id.tv_bet_200);
            TextView tv_bet_500 = betPopupView.findViewById(R.id.tv_bet_500);
            TextView tv_bet_1000 = betPopupView.findViewById(R.id.tv_bet_1000);
            TextView tv_bet_2000 = betPopupView.findViewById(R.id.tv_bet_2000);
            EditText et_bet = betPopupView.findViewById(R.id.et_bet);
            TextView tv_bet_now = betPopupView.findViewById(R.id.tv_bet_now);

            // amount is read once here. A refresh while the popup is open does not update this
            // text, but the all-in and bet buttons read the field again on every tap.
            tv_my_amount.setText(amount + "");
            // Shows the user's earlier stake on this side, as passed in by the side handler that
            // opened the popup.
            tv_final_bet_value.setText(finalBetValue + "");
            Timber.d("status===========================" + status1);
            tv_bet_status.setText(status1);

            // Opens the mission page by a path string. The bet popup is not dismissed and stays
            // open underneath.
            tv_get_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyActivity.launch(getActivity(), "user/mission");
                }
            });

            // This reads the field at click time, when it holds the window created further down
            // for this view.
            space_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betPopupWindow.dismiss();
                    lighton();
                }
            });

            tv_bet_20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each chip adds its value to the running total and writes the total into the
                    // field, replacing whatever was typed there.
                    betAmount[0] += 20;
                    et_bet.setText(betAmount[0] + "");
                }
            });

            tv_bet_50.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betAmount[0] += 50;
                    et_bet.setText(betAmount[0] + "");
                }
            });
            tv_bet_100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betAmount[0] += 100;
                    et_bet.setText(betAmount[0] + "");
                }
            });
            tv_bet_200.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betAmount[0] += 200;
                    et_bet.setText(betAmount[0] + "");
                }
            });
            tv_bet_500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betAmount[0] += 500;
                    et_bet.setText(betAmount[0] + "");
                }
            });
            tv_bet_1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betAmount[0] += 1000;
                    et_bet.setText(betAmount[0] + "");
                }
            });
            tv_bet_2000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betAmount[0] += 2000;
                    et_bet.setText(betAmount[0] + "");
                }
            });

            et_bet.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            all_push.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills in the whole balance as the stake.
                    et_bet.setText(amount + "");
                }
            });

            tv_bet_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field is not sent, and an amount greater than the balance is
                    // blocked here. Text that is not a number makes the parse throw inside the
                    // click.
                    if (ExampleUtil.isEmpty(et_bet.getText().toString().trim())) {
                        return;
                    }
                    // BigDecimal compares the typed text with the balance exactly. With a balance
                    // of 500, typing 500 compares equal and passes, while typing 501 compares
                    // greater and shows the not-enough toast.
                    if (new BigDecimal(et_bet.getText().toString().trim()).compareTo(new BigDecimal(amount)) > 0) {
                        ToastUtils.showShort(FanYiUtils.getValue("match_trswiipr", "您的音浪不足"));
                        return;
                    }

                    // The stake is sent as the trimmed text of the field, not as the chip total.
                    ApiLoader.getBet(mMatchEntry.type, mMatchEntry.id, bettype, betvalue, et_bet.getText().toString().trim(), mMatchEntry)
                            .subscribe(new Consumer<EntryInformationDetail>() {
                                           @Override
                                           public void accept(EntryInformationDetail entryInformationDetail) throws Throwable {
                                               Timber.d("entryInformationDetail=" + entryInformationDetail);
                                               // Code "0" is success: the popup closes, the dimming
                                               // is cleared and the data reloads, so the stakes and
                                               // balance shown are up to date.
                                               if (entryInformationDetail.getCode().equals("0")) {
                                                   ToastUtils.showShort(FanYiUtils.getValue("match_itbispwpftl", "投注成功，请等待开赛结果"));
                                                   betPopupWindow.dismiss();
                                                   lighton();
                                                   // initRefresh reloads through onRefresh and sets the
                                                   // refresh listener again, so the new balance and
                                                   // stakes replace the old ones.
                                                   initRefresh();

                                               } else if (entryInformationDetail.getCode().equals("1")) {
                                                   my_yinlang_value.setText(FanYiUtils.getValue("match_goLogin", FanYiUtils.getValue("match_goLogin", "去登录")));
                                                   my_yinlang_value.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           ActivityLoginByPwd.launch();
                                                       }
                                                   });
                                                   ServiceXQ.get().logOut();
                                                   ActivityLoginByPwd.launch();

                                               } else {
                                                   // Any other code shows the server's message and
                                                   // leaves the popup open, so the amount can be
                                                   // changed and sent again.
                                                   ToastUtils.showShort(entryInformationDetail.getMsg());
                                               }
                                           }
                                       }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(Throwable e) throws Throwable {
                                               // A failed request is only logged. No toast appears
                                               // and the popup stays open.
                                               Timber.e(e, "请求数据异常");
                                           }
                                       }
                            );

                }
            });


            // The window is created after all listeners are wired. The space view and close
            // handlers only run after a click, by which time this field is set.
            betPopupWindow = new PopupWindow(betPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Restores opacity however the bet popup closes, including a touch outside or the back
            // key.
            betPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();

                }
            });
            betPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            betPopupWindow.setFocusable(true);

            betPopupWindow.setOutsideTouchable(true);
            // The motion is the same as the rules popup: from one parent height below up to its
            // place over 200 ms, speeding up as it goes.
            betAnimation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT,
                    0, TranslateAnimation.RELATIVE_TO_PARENT,
                    0, TranslateAnimation.RELATIVE_TO_PARENT,
                    1, TranslateAnimation.RELATIVE_TO_PARENT,
                    0);
            betAnimation.setInterpolator(new AccelerateInterpolator());
            betAnimation.setDuration(200);

            // The close icon dismisses and restores explicitly. The dismiss listener restores the
            // opacity a second time, setting the same value.
            betPopupView.findViewById(R.id.iv_close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            betPopupWindow.dismiss();
                            lighton();
                        }
                    });

            if (betPopupWindow.isShowing()) {
                betPopupWindow.dismiss();
                lighton();
            }
            // tv_introduction_play serves only as the anchor whose window the popup attaches to.
            // The position comes from the gravity: bottom, centred horizontally.
            betPopupWindow.showAtLocation(tv_introduction_play, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            betPopupView.startAnimation(betAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Dims the whole activity window to alpha 0.3 behind a popup. getActivity() must be non-null,
     * so the fragment has to be attached.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Alpha on the window attributes fades the whole activity window, this fragment included,
        // rather than drawing a separate scrim.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity. It is called both from the dismiss listeners and explicitly, and
     * calling it twice does no harm.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * After login the data reloads, so the balance and the user's stakes replace the logged-out
     * state.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventLoginSuccess(EventLoginSuccess event) {
        Timber.e("收到登录成功消息");
        // This reloads through initRefresh rather than onRefresh, so the refresh listener is set
        // again as well.
        initRefresh();

    }

    // Label of a bet and the index of its odds within the result pankou
    private BetType getYadan(int bettype, int betvalue) {
        // betvalue 1 and 2 point to pankou positions 0 and 2. For sf, value 3 points to position
        // 1. Any other pair returns null.
        BetType betType = null;
        switch (bettype) {
            case 1:
                if (betvalue == 1) {
                    // Each label is the market text and the side text joined by @.
                    betType = new BetType(FanYiUtils.getValue("match_asia", "让球") + "@" + (FanYiUtils.getValue("match_homeWin", "主胜")), 0);
                } else if (betvalue == 2) {
                    // Worked example: bettype 1 with value 2 takes this branch, so a result_pankou
                    // of [1.9,0.5,1.95] shows the odds 1.95 from position 2.
                    betType = new BetType(FanYiUtils.getValue("match_asia", "让球") + "@" + (FanYiUtils.getValue("match_awayWin", "客胜")), 2);

                }
                break;
            case 2:
                if (betvalue == 1) {
                    betType = new BetType(FanYiUtils.getValue("match_goalTotal", "总进球") + "@" + (FanYiUtils.getValue("match_big", "大")), 0);

                } else if (betvalue == 2) {
                    betType = new BetType(FanYiUtils.getValue("match_goalTotal", "总进球") + "@" + (FanYiUtils.getValue("match_small", "小")), 2);

                }
                break;

            case 3:
                if (betvalue == 1) {
                    betType = new BetType(FanYiUtils.getValue("match_winLoss", "胜负") + "@" + (FanYiUtils.getValue("match_win", "胜")), 0);

                } else if (betvalue == 2) {
                    betType = new BetType(FanYiUtils.getValue("match_winLoss", "胜负") + "@" + (FanYiUtils.getValue("match_loss", "负")), 2);

                } else if (betvalue == 3) {
                    // The draw is the only pair that points at position 1, where sf keeps its draw
                    // odds.
                    betType = new BetType(FanYiUtils.getValue("match_winLoss", "胜负") + "@" + (FanYiUtils.getValue("match_draw", "平")), 1);

                }
                break;

            case 4:
                // jq uses the same positions as dx: 0 for over and 2 for under.
                if (betvalue == 1) {
                    betType = new BetType(FanYiUtils.getValue("match_corner", "角球") + "@" + (FanYiUtils.getValue("match_big", "大")), 0);
                } else if (betvalue == 2) {
                    betType = new BetType(FanYiUtils.getValue("match_corner", "角球") + "@" + (FanYiUtils.getValue("match_small", "小")), 2);

                }
                break;

        }
        return betType;
    }

    /**
     * Every pankou change event triggers a full reload. refreshLayout is null until initRefresh
     * has run, and onRefresh accepts that.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventWsUpdatePankou(EventPankou event) {
        Timber.d("收到盘口变化事件 msgtype=3 event=" + event.toString());
        // Each event triggers its own forecast request.
        onRefresh(refreshLayout);
        Timber.d("可见");
    }

    /**
     * Fills the four market blocks. Each block shows only when its market is non-null; blocks are
     * never hidden here, only in the callback when rq is null.
     */
    private void initBetData(BetBean betBean) {
        // Both early returns leave every block as it was after the previous response.
        if (betBean == null) {
            return;
        }
        if (betBean.getData() == null) {
            return;
        }
        BetBean.DataBean dataBean = betBean.getData();
        // All four markets reuse these locals, and each block assigns them before reading them.
        BigDecimal betWin, betLoss;
        float homeProgress, awayProgress;
        if (dataBean.getRq() != null) {
            rq_item.setVisibility(View.VISIBLE);
            if (dataBean.getRq().getPankou() != null) {
                // size() > 0 is the only length check before indexes 1 to 3 are read, so a
                // non-empty pankou is expected to hold all four positions.
                if (dataBean.getRq().getPankou().size() > 0) {
                    // Only rq and jq check that index 3 is a Double before reading it. The dx and
                    // sf blocks cast it directly.
                    if (dataBean.getRq().getPankou().get(3) instanceof Double) {
                        // A flag of 1 appends the adjusting note to the head count. Any other
                        // Double value shows the head count alone.
                        if ((Double) dataBean.getRq().getPankou().get(3) == 1) {
                            qrBetStatus.setText(betBean.getData().getRq().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加") + " " + FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));

                        } else {
                            qrBetStatus.setText(betBean.getData().getRq().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加"));

                        }
                    }


                    // Title example: a line of 0.5 names the home team from mMatchEntry with 0.5,
                    // a line of -0.25 names the away team with 0.25, and 0 shows the level-line
                    // text. The rq title is the only one that uses the team names.
                    if ((Double) dataBean.getRq().getPankou().get(1) > 0) {
                        qrBetTitle.setText(mMatchEntry.hteam_name + "(" + FanYiUtils.getValue("match_home", "主") + ")" + FanYiUtils.getValue("index_giveWay", "让") + betBean.getData().getRq().getPankou().get(1) + FanYiUtils.getValue("match_ball", "球"));
                    } else if ((Double) dataBean.getRq().getPankou().get(1) < 0) {
                        qrBetTitle.setText(mMatchEntry.ateam_name + "(" + FanYiUtils.getValue("match_away", "客") + ")" + FanYiUtils.getValue("index_giveWay", "让") + (Math.abs((Double) betBean.getData().getRq().getPankou().get(1)) + FanYiUtils.getValue("match_ball", "球")));
                    } else {
                        qrBetTitle.setText(FanYiUtils.getValue("match_letTheBallTie", "让球 平手盘"));

                    }

                    // Each side's name view is the outcome label followed directly by the odds,
                    // with no separator.
                    qrBetHomeName.setText(FanYiUtils.getValue("match_homeWin", "主胜") + betBean.getData().getRq().getPankou().get(0));
                    qrAwayName.setText(FanYiUtils.getValue("match_awayWin", "客胜") + betBean.getData().getRq().getPankou().get(2));
                }
            }

            if (dataBean.getRq().getBetList() != null) {
                // Entry 1 is read below without its own size check, so a non-empty rq betList is
                // expected to hold at least two entries.
                if (dataBean.getRq().getBetList().size() > 0) {
                    if (dataBean.getRq().getBetList().get(0) != null) {
                        // The home column shows the betList entry whose betvalue is 1. If entry 0
                        // is not that one, entry 1 is used, so at least two entries are assumed.
                        if (dataBean.getRq().getBetList().get(0).getBetvalue() == 1) {
                            // With no money on this side the column shows "0" and the user's stake
                            // and divider are hidden.
                            if (dataBean.getRq().getBetList().get(0).getTotalAmount() > 0) {
                                // The user's stake shows only when the side has money and the user
                                // holds part of it. Otherwise, on a side with money, the casted
                                // text keeps its previous content and visibility, and only the
                                // divider is hidden.
                                if (dataBean.getRq().getBetList().get(0).getUserBetAmount() > 0) {
                                    qrHomeTvCasted.setVisibility(View.VISIBLE);
                                    qrHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getRq().getBetList().get(0).getUserBetAmount());
                                    qrTvMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    qrTvMidLine.setVisibility(View.GONE);
                                }

                                // The side total is the bar's text and, further down, the source
                                // of its weight.
                                qrTvHomeProgress.setText(dataBean.getRq().getBetList().get(0).getTotalAmount() + "");
                            } else {
                                qrHomeTvCasted.setText("");
                                qrHomeTvCasted.setVisibility(View.GONE);
                                qrTvMidLine.setVisibility(View.GONE);
                                qrTvHomeProgress.setText("0");
                            }
                            // Example: numPeople 7 shows as x7.
                            qrTvPeopleNum.setText("x" + dataBean.getRq().getBetList().get(0).getNumPeople());
                        } else {
                            if (dataBean.getRq().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getRq().getBetList().get(1).getUserBetAmount() > 0) {
                                    qrHomeTvCasted.setVisibility(View.VISIBLE);
                                    qrHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getRq().getBetList().get(1).getUserBetAmount());
                                    qrTvMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    qrTvMidLine.setVisibility(View.GONE);
                                }
                                qrTvHomeProgress.setText(dataBean.getRq().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                qrHomeTvCasted.setText("");
                                qrHomeTvCasted.setVisibility(View.GONE);
                                qrTvMidLine.setVisibility(View.GONE);
                                qrTvHomeProgress.setText("0");
                            }
                            qrTvPeopleNum.setText("x" + dataBean.getRq().getBetList().get(1).getNumPeople());
                        }
                    }
                    // The away column takes the entry whose betvalue is 2: entry 1 if it matches,
                    // otherwise entry 0.
                    if (dataBean.getRq().getBetList().get(1) != null) {
                        if (dataBean.getRq().getBetList().get(1).getBetvalue() == 2) {
                            if (dataBean.getRq().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getRq().getBetList().get(1).getUserBetAmount() > 0) {
                                    qrTvAwayCasted.setVisibility(View.VISIBLE);
                                    qrTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getRq().getBetList().get(1).getUserBetAmount());
                                    qrTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    qrTvAwayMidLine.setVisibility(View.GONE);
                                }
                                qrTvAwayProgress.setText(dataBean.getRq().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                qrTvAwayCasted.setText("");
                                qrTvAwayMidLine.setVisibility(View.GONE);
                                qrTvAwayProgress.setText("0");
                            }
                            qrTvAwayPeopleNum.setText("x" + dataBean.getRq().getBetList().get(1).getNumPeople());
                        } else {
                            if (dataBean.getRq().getBetList().get(0).getTotalAmount() > 0) {
                                if (dataBean.getRq().getBetList().get(0).getUserBetAmount() > 0) {
                                    qrTvAwayCasted.setVisibility(View.VISIBLE);
                                    qrTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getRq().getBetList().get(0).getUserBetAmount());
                                    qrTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    qrTvAwayMidLine.setVisibility(View.GONE);
                                }
                                qrTvAwayProgress.setText(dataBean.getRq().getBetList().get(0).getTotalAmount() + "");
                            } else {
                                qrTvAwayCasted.setText("");
                                qrTvAwayMidLine.setVisibility(View.GONE);
                                qrTvAwayProgress.setText("0");
                            }
                            qrTvAwayPeopleNum.setText("x" + dataBean.getRq().getBetList().get(0).getNumPeople());
                        }
                    }

                    // Skipped when the pool is empty, which avoids dividing by zero. The weights
                    // from the last refresh then stay in place.
                    if (dataBean.getRq().getSumAmount() > 0) {
                        // betWin follows the value-1 side and betLoss the other side, whichever
                        // positions they hold in the list.
                        if (dataBean.getRq().getBetList().get(0).getBetvalue() == 1) {
                            // Each side's share of the pool, rounded half up to one decimal. For
                            // example 300 and 700 out of 1000 give weights 0.3 and 0.7.
                            betWin = (new BigDecimal(dataBean.getRq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getRq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                        } else {
                            betWin = (new BigDecimal(dataBean.getRq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getRq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                        }

                        homeProgress = betWin.floatValue();
                        awayProgress = betLoss.floatValue();

                        // Both shares can round to 0.0 (for example 40 out of 1000 is 0.04, which
                        // becomes 0.0). Both then get weight 1 so the bars split evenly.
                        if (homeProgress == 0 && awayProgress == 0) {
                            qrTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                            qrTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        } else if (homeProgress == 0 && awayProgress > 0) {
                            qrTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                            qrTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                        } else if (homeProgress > 0 && awayProgress == 0) {
                            qrTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                            qrTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                        } else {
                            // Each call builds new LayoutParams, replacing any margins or gravity
                            // the views had from the layout. With WRAP_CONTENT widths the weights
                            // share out only the space left after each view's own text, so the
                            // bars are roughly proportional, not exactly.
                            qrTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, homeProgress));
                            qrTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, awayProgress));
                        }
                    }
                }
            }
        }


        if (dataBean.getDx() != null) {
            total_item.setVisibility(View.VISIBLE);

            if (dataBean.getDx().getPankou() != null) {

                if (dataBean.getDx().getPankou().size() > 0) {
                    // The head count and the adjusting note follow the same rule as in rq.
                    if ((Double) dataBean.getDx().getPankou().get(3) == 1) {
                        dxBetStatus.setText(betBean.getData().getDx().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加") + " " + FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));

                    } else {
                        dxBetStatus.setText(betBean.getData().getDx().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加"));

                    }
                    // The title is the total-goals heading, a colon and the line at index 1. For
                    // example, a line of 2.5 ends the title with :2.5.
                    dxBetTitle.setText(FanYiUtils.getValue("match_tgitg", "本场总进球数") + ":" + betBean.getData().getDx().getPankou().get(1));
                    dxBetHomeName.setText(FanYiUtils.getValue("match_big", "大") + betBean.getData().getDx().getPankou().get(0));
                    dxAwayName.setText(FanYiUtils.getValue("match_small", "小") + betBean.getData().getDx().getPankou().get(2));
                }
            }

            if (dataBean.getDx().getBetList() != null) {
                if (dataBean.getDx().getBetList().size() > 0) {
                    if (dataBean.getDx().getBetList().get(0) != null) {

                        // dx matches betvalue 1 and 2 explicitly. If entry 0 carries any other
                        // value, the home column keeps its texts from the previous response.
                        if (dataBean.getDx().getBetList().get(0).getBetvalue() == 1) {
                            if (dataBean.getDx().getBetList().get(0).getTotalAmount() > 0) {
                                if (dataBean.getDx().getBetList().get(0).getUserBetAmount() > 0) {
                                    dxHomeTvCasted.setVisibility(View.VISIBLE);
                                    dxHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getDx().getBetList().get(0).getUserBetAmount());
                                    dxTvMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    dxTvMidLine.setVisibility(View.GONE);

                                }
                                dxTvHomeProgress.setText(betBean.getData().getDx().getBetList().get(0).getTotalAmount() + "");
                            } else {
                                dxHomeTvCasted.setText("");
                                dxHomeTvCasted.setVisibility(View.GONE);
                                dxTvMidLine.setVisibility(View.GONE);
                                dxTvHomeProgress.setText("0");
                            }
                            dxTvPeopleNum.setText("x" + betBean.getData().getDx().getBetList().get(0).getNumPeople());
                        } else if (dataBean.getDx().getBetList().get(0).getBetvalue() == 2) {
                            if (dataBean.getDx().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getDx().getBetList().get(1).getUserBetAmount() > 0) {
                                    dxHomeTvCasted.setVisibility(View.VISIBLE);
                                    dxHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getDx().getBetList().get(1).getUserBetAmount());
                                    dxTvMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    // Unlike the other branches, this one also clears the home
                                    // stake text when the user has no stake on that side.
                                    dxHomeTvCasted.setText("");
                                    dxHomeTvCasted.setVisibility(View.GONE);
                                    dxTvMidLine.setVisibility(View.GONE);
                                }
                                dxTvHomeProgress.setText(betBean.getData().getDx().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                dxHomeTvCasted.setText("");
                                dxHomeTvCasted.setVisibility(View.GONE);
                                dxTvMidLine.setVisibility(View.GONE);
                                dxTvHomeProgress.setText("0");
                            }
                            dxTvPeopleNum.setText("x" + betBean.getData().getDx().getBetList().get(1).getNumPeople());
                        }
                    }
                    // The away column works the same way: if entry 1's betvalue is neither 2 nor
                    // 1, the column is left untouched.
                    if (dataBean.getDx().getBetList().get(1) != null) {
                        if (dataBean.getDx().getBetList().get(1).getBetvalue() == 2) {
                            if (dataBean.getDx().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getDx().getBetList().get(1).getUserBetAmount() > 0) {
                                    dxTvAwayCasted.setVisibility(View.VISIBLE);
                                    dxTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getDx().getBetList().get(1).getUserBetAmount());
                                    dxTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    dxTvAwayMidLine.setVisibility(View.GONE);
                                }
                                dxTvAwayProgress.setText(betBean.getData().getDx().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                dxTvAwayCasted.setText("");
                                dxTvAwayMidLine.setVisibility(View.GONE);
                                dxTvAwayProgress.setText("0");
                            }
                            dxTvAwayPeopleNum.setText("x" + betBean.getData().getDx().getBetList().get(1).getNumPeople());
                        } else if (dataBean.getDx().getBetList().get(1).getBetvalue() == 1) {
                            if (dataBean.getDx().getBetList().get(0).getTotalAmount() > 0) {
                                if (dataBean.getDx().getBetList().get(0).getUserBetAmount() > 0) {
                                    dxTvAwayCasted.setVisibility(View.VISIBLE);
                                    dxTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getDx().getBetList().get(0).getUserBetAmount());
                                    dxTvAwayMidLine.setVisibility(View.VISIBLE);
                                }else {
                                    dxTvAwayMidLine.setVisibility(View.GONE);
                                }
                                dxTvAwayProgress.setText(betBean.getData().getDx().getBetList().get(0).getTotalAmount() + "");
                            } else {
                                dxTvAwayCasted.setText("");
                                dxTvAwayMidLine.setVisibility(View.GONE);
                                dxTvAwayProgress.setText("0");
                            }
                            dxTvAwayPeopleNum.setText("x" + betBean.getData().getDx().getBetList().get(0).getNumPeople());
                        }
                    }

                    if (dataBean.getDx().getSumAmount() > 0) {
                        // Any betvalue other than 1 on entry 0 takes the second branch, which
                        // treats entry 1 as the over side.
                        if (dataBean.getDx().getBetList().get(0).getBetvalue() == 1) {
                            betWin = (new BigDecimal(dataBean.getDx().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getDx().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                        } else {
                            betWin = (new BigDecimal(dataBean.getDx().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getDx().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                        }

                        homeProgress = betWin.floatValue();
                        awayProgress = betLoss.floatValue();

                        if (homeProgress == 0 && awayProgress == 0) {
                            dxTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                            dxTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        } else if (homeProgress == 0 && awayProgress > 0) {
                            dxTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                            dxTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                        } else if (homeProgress > 0 && awayProgress == 0) {
                            dxTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                            dxTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                        } else {
                            dxTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, homeProgress));
                            dxTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, awayProgress));
                        }
                    }
                }
            }
        }


        if (dataBean.getSf() != null) {
            sf_item.setVisibility(View.VISIBLE);
            if (dataBean.getSf().getPankou() != null) {
                if (dataBean.getSf().getPankou().size() > 0) {
                    if ((Double) dataBean.getSf().getPankou().get(3) == 1) {
                        sfBetStatus.setText(betBean.getData().getSf().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加") + " " + FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));

                    } else {
                        sfBetStatus.setText(betBean.getData().getSf().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加"));

                    }
                    // All three odds are written even for a market without a draw. The draw text
                    // then sits in a hidden row.
                    sfBetHomeName.setText(FanYiUtils.getValue("match_win", "胜") + betBean.getData().getSf().getPankou().get(0));
                    sfMidName.setText(FanYiUtils.getValue("match_draw", "平") + betBean.getData().getSf().getPankou().get(1));
                    sfAwayName.setText(FanYiUtils.getValue("match_loss", "负") + betBean.getData().getSf().getPankou().get(2));
                }
            }

            if (dataBean.getSf().getBetList() != null) {
                // Entry 1 is read below without its own size check, so a non-empty sf betList is
                // expected to hold at least two entries.
                if (dataBean.getSf().getBetList().size() > 0) {

                    // Three entries means the market includes a draw. Only then are the draw
                    // option and its bar shown.
                    if (dataBean.getSf().getBetList().size() == 3) {
                        ll_ping.setVisibility(View.VISIBLE);
                        sfMidTvProgress.setVisibility(View.VISIBLE);
                    } else {
                        ll_ping.setVisibility(View.GONE);
                        sfMidTvProgress.setVisibility(View.GONE);
                    }
                    // sf reads its sides by position, with no betvalue check, and entry 0 is the
                    // win.
                    if (dataBean.getSf().getBetList().get(0) != null) {
                        if (dataBean.getSf().getBetList().get(0).getTotalAmount() > 0) {
                            if (dataBean.getSf().getBetList().get(0).getUserBetAmount() > 0) {
                                sfHomeTvCasted.setVisibility(View.VISIBLE);
                                sfHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getSf().getBetList().get(0).getUserBetAmount());
                                sfTvMidLine.setVisibility(View.VISIBLE);
                            } else {
                                sfTvMidLine.setVisibility(View.GONE);

                            }
                            sfTvHomeProgress.setText(betBean.getData().getSf().getBetList().get(0).getTotalAmount() + "");
                        } else {
                            sfHomeTvCasted.setText("");
                            sfHomeTvCasted.setVisibility(View.GONE);
                            sfTvMidLine.setVisibility(View.GONE);
                            sfTvHomeProgress.setText("0");
                        }
                        sfTvPeopleNum.setText("x" + betBean.getData().getSf().getBetList().get(0).getNumPeople());
                    }
                    // With a draw, entries 0, 1 and 2 are win, draw and loss. Without one, entry 1
                    // is the loss, and the middle separator shows instead of the draw column.
                    if (dataBean.getSf().getBetList().size() == 3) {
                        // With a draw the separator is hidden, because the draw column takes its
                        // place.
                        sf_dx_mid_view.setVisibility(View.GONE);
                        if (dataBean.getSf().getBetList().get(1) != null) {
                            if (dataBean.getSf().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getSf().getBetList().get(1).getUserBetAmount() > 0) {
                                    sfTvMidCasted.setVisibility(View.VISIBLE);
                                    sfTvMidCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getSf().getBetList().get(1).getUserBetAmount());
                                    sfTvPingMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    sfTvPingMidLine.setVisibility(View.GONE);
                                }
                                sfMidTvProgress.setText(betBean.getData().getSf().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                sfTvMidCasted.setText("");
                                sfTvPingMidLine.setVisibility(View.GONE);
                                sfMidTvProgress.setText("0");
                            }
                            sfTvMidPeopleNum.setText("x" + betBean.getData().getSf().getBetList().get(1).getNumPeople());
                        }

                        if (dataBean.getSf().getBetList().get(2) != null) {
                            if (dataBean.getSf().getBetList().get(2).getTotalAmount() > 0) {
                                if (dataBean.getSf().getBetList().get(2).getUserBetAmount() > 0) {
                                    sfTvAwayCasted.setVisibility(View.VISIBLE);
                                    sfTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getSf().getBetList().get(2).getUserBetAmount());
                                    sfTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    sfTvAwayMidLine.setVisibility(View.GONE);
                                }
                                sfTvAwayProgress.setText(betBean.getData().getSf().getBetList().get(2).getTotalAmount() + "");
                            } else {
                                sfTvAwayCasted.setText("");
                                sfTvAwayMidLine.setVisibility(View.GONE);
                                sfTvAwayProgress.setText("0");
                            }
                            sfTvAwayPeopleNum.setText("x" + betBean.getData().getSf().getBetList().get(2).getNumPeople());
                        }
                    } else {
                        sf_dx_mid_view.setVisibility(View.VISIBLE);
                        if (dataBean.getSf().getBetList().get(1) != null) {
                            if (dataBean.getSf().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getSf().getBetList().get(1).getUserBetAmount() > 0) {
                                    sfTvAwayCasted.setVisibility(View.VISIBLE);
                                    sfTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getSf().getBetList().get(1).getUserBetAmount());
                                    sfTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    sfTvAwayMidLine.setVisibility(View.GONE);
                                }
                                sfTvAwayProgress.setText(betBean.getData().getSf().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                sfTvAwayCasted.setText("");
                                sfTvAwayMidLine.setVisibility(View.GONE);
                                sfTvAwayProgress.setText("0");
                            }
                            sfTvAwayPeopleNum.setText("x" + betBean.getData().getSf().getBetList().get(1).getNumPeople());
                        }
                    }

                    if (dataBean.getSf().getSumAmount() > 0) {
                        if (dataBean.getSf().getBetList().size() == 3) {
                            // Example: 200, 300 and 500 out of 1000 give the weights 0.2, 0.3 and
                            // 0.5.
                            betWin = (new BigDecimal(dataBean.getSf().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            BigDecimal betMid = (new BigDecimal(dataBean.getSf().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getSf().getBetList().get(2).getTotalAmount()).divide(new BigDecimal(dataBean.getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));

                            homeProgress = betWin.floatValue();
                            float midProgress = betMid.floatValue();
                            awayProgress = betLoss.floatValue();
                            // The same fallback as the two-sided markets, spread across three
                            // bars: equal weights when every share is 0, and 8 to 2 to 2 when a
                            // single side holds the whole rounded share.
                            if (homeProgress == 0 && awayProgress == 0 && midProgress == 0) {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                sfMidTvProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                            } else if (homeProgress == 0 && midProgress == 0 && awayProgress > 0) {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                                sfMidTvProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                            } else if (homeProgress > 0 && awayProgress == 0 && midProgress == 0) {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                                sfMidTvProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                            } else if (homeProgress == 0 && awayProgress == 0 && midProgress > 0) {
                                sfMidTvProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                            } else {
                                // Mixed cases land here too. For example, 500, 0 and 500 give 0.5,
                                // 0.0 and 0.5, so the draw bar gets weight 0 and is only as wide
                                // as its own text.
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, homeProgress));
                                sfMidTvProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, midProgress));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, awayProgress));
                            }
                        } else {
                            // With two entries, the win is entry 0 and the loss is entry 1, and
                            // the split follows the same rules as the other two-sided markets.
                            betWin = (new BigDecimal(dataBean.getSf().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getSf().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));

                            homeProgress = betWin.floatValue();
                            awayProgress = betLoss.floatValue();
                            if (homeProgress == 0 && awayProgress == 0) {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                            } else if (homeProgress == 0 && awayProgress > 0) {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                            } else if (homeProgress > 0 && awayProgress == 0) {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                            } else {
                                sfTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, homeProgress));
                                sfTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, awayProgress));
                            }
                        }
                    }
                }
            }
        }


        if (dataBean.getJq() != null) {
            jq_item.setVisibility(View.VISIBLE);
            if (dataBean.getJq().getPankou() != null) {
                if (dataBean.getJq().getPankou().size() > 0) {
                    // Only a Double flag updates the status. Any other type leaves the status text
                    // from the previous response.
                    if (dataBean.getJq().getPankou().get(3) instanceof Double) {
                        if ((Double) dataBean.getJq().getPankou().get(3) == 1) {
                            jqBetStatus.setText(betBean.getData().getJq().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加") + " " + FanYiUtils.getValue("match_adjustmentIndex", "调整指数中"));

                        } else {
                            jqBetStatus.setText(betBean.getData().getJq().getSumNumPeople() + FanYiUtils.getValue("match_peopleParticipate", "人参加"));

                        }
                    }

                    // The heading is followed by a space and the line without its sign.
                    jqBetTitle.setText(FanYiUtils.getValue("match_nocsitg", "本场角球数") + " " + Math.abs((Double) betBean.getData().getJq().getPankou().get(1)));
                    jqBetHomeName.setText(FanYiUtils.getValue("match_big", "大") + betBean.getData().getJq().getPankou().get(0));
                    jqAwayName.setText(FanYiUtils.getValue("match_small", "小") + betBean.getData().getJq().getPankou().get(2));
                }
            }

            if (dataBean.getJq().getBetList() != null) {
                if (dataBean.getJq().getBetList().size() > 0) {
                    // Already made visible above. Setting it again has no further effect.
                    jq_item.setVisibility(View.VISIBLE);

                    if (dataBean.getJq().getBetList().get(0) != null) {

                        // As in rq, any betvalue other than 1 on entry 0 sends the home column to
                        // entry 1.
                        if (dataBean.getJq().getBetList().get(0).getBetvalue() == 1) {
                            if (dataBean.getJq().getBetList().get(0).getTotalAmount() > 0) {
                                if (dataBean.getJq().getBetList().get(0).getUserBetAmount() > 0) {
                                    jqHomeTvCasted.setVisibility(View.VISIBLE);
                                    jqHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getJq().getBetList().get(0).getUserBetAmount());
                                    jqTvMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    // jq also hides the casted view when the user has no stake on
                                    // a side that has money. In the same case rq leaves the casted
                                    // view's visibility as it was.
                                    jqHomeTvCasted.setVisibility(View.GONE);
                                    jqTvMidLine.setVisibility(View.GONE);
                                }
                                jqTvHomeProgress.setText(betBean.getData().getJq().getBetList().get(0).getTotalAmount() + "");
                            } else {
                                jqHomeTvCasted.setText("");
                                jqTvMidLine.setVisibility(View.GONE);
                                jqTvHomeProgress.setText("0");
                            }
                            jqTvPeopleNum.setText("x" + betBean.getData().getJq().getBetList().get(0).getNumPeople());
                        } else {
                            if (dataBean.getJq().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getJq().getBetList().get(1).getUserBetAmount() > 0) {
                                    jqHomeTvCasted.setVisibility(View.VISIBLE);
                                    jqHomeTvCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getJq().getBetList().get(1).getUserBetAmount());
                                    jqTvMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    jqHomeTvCasted.setVisibility(View.GONE);
                                    jqTvMidLine.setVisibility(View.GONE);
                                }
                                jqTvHomeProgress.setText(betBean.getData().getJq().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                jqHomeTvCasted.setText("");
                                jqTvMidLine.setVisibility(View.GONE);
                                jqTvHomeProgress.setText("0");
                            }
                            jqTvPeopleNum.setText("x" + betBean.getData().getJq().getBetList().get(1).getNumPeople());
                        }
                    }
                    if (dataBean.getJq().getBetList().get(1) != null) {
                        if (dataBean.getJq().getBetList().get(1).getBetvalue() == 2) {
                            if (dataBean.getJq().getBetList().get(1).getTotalAmount() > 0) {
                                if (dataBean.getJq().getBetList().get(1).getUserBetAmount() > 0) {
                                    jqTvAwayCasted.setVisibility(View.VISIBLE);
                                    jqTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getJq().getBetList().get(1).getUserBetAmount());
                                    jqTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    jqTvAwayCasted.setVisibility(View.GONE);
                                    jqTvAwayMidLine.setVisibility(View.GONE);
                                }
                                jqTvAwayProgress.setText(betBean.getData().getJq().getBetList().get(1).getTotalAmount() + "");
                            } else {
                                jqTvAwayCasted.setText("");
                                jqTvAwayMidLine.setVisibility(View.GONE);
                                jqTvAwayProgress.setText("0");
                            }
                            jqTvAwayPeopleNum.setText("x" + betBean.getData().getJq().getBetList().get(1).getNumPeople());
                        } else {
                            if (dataBean.getJq().getBetList().get(0).getTotalAmount() > 0) {
                                if (dataBean.getJq().getBetList().get(0).getUserBetAmount() > 0) {
                                    jqTvAwayCasted.setVisibility(View.VISIBLE);
                                    jqTvAwayCasted.setText(FanYiUtils.getValue("match_alreadyCast", "已投") + betBean.getData().getJq().getBetList().get(0).getUserBetAmount());
                                    jqTvAwayMidLine.setVisibility(View.VISIBLE);
                                } else {
                                    jqTvAwayCasted.setVisibility(View.GONE);
                                    jqTvAwayMidLine.setVisibility(View.GONE);
                                }
                                jqTvAwayProgress.setText(betBean.getData().getJq().getBetList().get(0).getTotalAmount() + "");
                            } else {
                                jqTvAwayCasted.setText("");
                                jqTvAwayMidLine.setVisibility(View.GONE);
                                jqTvAwayProgress.setText("0");
                            }
                            jqTvAwayPeopleNum.setText("x" + betBean.getData().getJq().getBetList().get(0).getNumPeople());
                        }
                    }
                    // The weights use the same rounding and the same fallbacks as in rq.
                    if (dataBean.getJq().getSumAmount() > 0) {
                        if (dataBean.getJq().getBetList().get(0).getBetvalue() == 1) {
                            betWin = (new BigDecimal(dataBean.getJq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getJq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                        } else {
                            betWin = (new BigDecimal(dataBean.getJq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(dataBean.getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                            betLoss = (new BigDecimal(dataBean.getJq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(dataBean.getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP));
                        }

                        homeProgress = betWin.floatValue();
                        awayProgress = betLoss.floatValue();

                        if (homeProgress == 0 && awayProgress == 0) {
                            jqTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                            jqTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        } else if (homeProgress == 0 && awayProgress > 0) {
                            jqTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                            jqTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                        } else if (homeProgress > 0 && awayProgress == 0) {
                            jqTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8));
                            jqTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
                        } else {
                            jqTvHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, homeProgress));
                            jqTvAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, awayProgress));
                        }
                    }
                }
            }
        }
    }
}
