package com.live.shuoqiudi.ui.adapter;

/**
 * The basketball history ranking's list: like the draft's, its fragment loads no rows, so it shows the full-size empty
 * placeholder.
 */
public class BasketballHistoryRollAdapter extends BasketballDraftRollAdapter {
}
