/*
 * Shows one lineup player's details in a dialog. show() packs the match id, player id, side and
 * avatar URL into the arguments, and onCreateView inflates the card. onViewCreated loads the
 * avatar, asks ApiLoader for the player's record, and fills in the name, team, rating and season
 * line when the answer arrives. An answer that is not a map, or that lands after the view is gone,
 * changes nothing, and a failed request is only logged.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.FootBallLineupPlayer;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.utils.XQ;

import java.util.Map;

import timber.log.Timber;

/**
 * A lineup player's card (match/detail/player, type 1): name, team, number, rating and his
 * season figures; side 1 home, 2 away.
 */
public class FragmentMatchLineupPlayer extends DialogFragment {

    public static void show(FragmentManager manager, int mid, Integer playerId, int side, String logo) {
        FragmentMatchLineupPlayer fragment = new FragmentMatchLineupPlayer();
        Bundle args = new Bundle();
        args.putInt("mid", mid);
        // A missing player id is sent as 0, because a Bundle int cannot hold null.
        args.putInt("playerid", playerId == null ? 0 : playerId);
        args.putInt("side", side);
        args.putString("logo", logo);
        fragment.setArguments(args);
        fragment.show(manager, "FragmentMatchLineupPlayer");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_lineup_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        XQ.loadImageCircle(getContext(), args.getString("logo"), view.findViewById(R.id.iv_avatar), R.mipmap.ic_match_lineup_player_default);
        ApiLoader.getFootBallLineupPlayer(1, args.getInt("mid"), args.getInt("playerid"), args.getInt("side"))
                .subscribe(resp -> {
                    // getView() is null once the view has been destroyed, so a late answer is
                    // dropped rather than written into views that are no longer shown; a null data
                    // also fails the instanceof test and returns here.
                    if (!(resp.data instanceof Map) || getView() == null) {
                        return;
                    }
                    // The raw map goes through a JSON tree into the entity, so the answer's keys
                    // must match the entity's field names for the fields to be filled.
                    FootBallLineupPlayer player = XQ.mapToBean((Map) resp.data, FootBallLineupPlayer.class);
                    ((TextView) view.findViewById(R.id.tv_name)).setText(player.getPlayer_name());
                    ((TextView) view.findViewById(R.id.tv_team)).setText(player.getTeam_name() + "  " + player.getShirt_number() + "号");
                    ((TextView) view.findViewById(R.id.tv_score)).setText(player.getPingfen());
                    ((TextView) view.findViewById(R.id.tv_stats)).setText(String.format("出场 %s  首发 %s  进球 %s  助攻 %s  黄牌 %s  红牌 %s",
                            player.getChuchang(), player.getShoufa(), player.getJinqiu_dianqiu(), player.getZhugong(),
                            player.getHuangpai(), player.getHongpai()));
                }, throwable -> Timber.e(throwable, "球员数据请求失败"));
        view.findViewById(R.id.ib_hide).setOnClickListener(v -> dismiss());
    }
}
