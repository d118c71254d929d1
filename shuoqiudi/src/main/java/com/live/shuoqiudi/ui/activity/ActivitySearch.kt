/*
 * Runs a tabbed search screen: an input box, six result tabs in a ViewPager, and a record panel
 * with per-tab search history and server hot terms. Typing and confirming a query in
 * exeInputSearch saves it to the current tab's history and calls reqSearch, which sends the
 * results to the fragment at that tab's index. The "all" tab instead fires five small requests
 * through searchAll. Clearing the input or switching tabs with empty input brings back the record
 * panel and reloads hot terms and history. Tab titles, fragments and the index switches in
 * reqSearch and searchAll must stay in the same order.
 */
package com.live.shuoqiudi.ui.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.HotSearchListBean
import com.live.shuoqiudi.entity.SearchResListBean
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.ui.ActivityBase
import com.live.shuoqiudi.ui.adapter.SearchAssociationAdapter
import com.live.shuoqiudi.ui.fragment.SearchAllFragment
import com.live.shuoqiudi.ui.fragment.SearchInfoFragment
import com.live.shuoqiudi.ui.fragment.SearchMatchEventFragment
import com.live.shuoqiudi.ui.fragment.SearchMatchFragment
import com.live.shuoqiudi.ui.fragment.SearchPlayerFragment
import com.live.shuoqiudi.ui.fragment.SearchTeamFragment
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.widget.ZFlowLayout
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout
import com.pixplicity.sharp.OnSvgElementListener
import com.pixplicity.sharp.Sharp
import timber.log.Timber

/**
 * The activity holds the query, the paging state and the history list as fields, so the listener
 * callbacks and the network callbacks all read and change the same state.
 */
class ActivitySearch : ActivityBase() {

    private lateinit var associationAdapter: SearchAssociationAdapter
    private lateinit var clHistorySearch: ConstraintLayout
    private lateinit var etSearch: EditText
    private lateinit var ivClearIco: ImageView
    private lateinit var llClearHistory: LinearLayout
    private lateinit var llRoot: LinearLayout
    private lateinit var llSearchRecordPage: LinearLayout
    private lateinit var rvSearchAssociation: RecyclerView
    private lateinit var searchTab: SlidingTabLayout
    private lateinit var tvGoSearch: TextView
    private lateinit var tvHotSearch: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var zflSearchHistory: ZFlowLayout
    private lateinit var zflSearchHot: ZFlowLayout

    /**
     * Last submitted query text; refreshData and loadNextPage reuse it rather than reading the
     * input box.
     */
    private var name = ""

    /**
     * Current tab's history, most recent first. It is replaced whenever readHistorySearch loads
     * another tab's entry.
     */
    private var searchRecordList: MutableList<String> = ArrayList()
    private var searchHotRecordList: MutableList<HotSearchListBean.DataBean> = ArrayList()

    //ViewPager数据
    private val mFragments: MutableList<Fragment> = ArrayList()

    /**
     * Page number sent to the API, starting at 1. Page 1 replaces a tab's list, while later pages
     * append to it.
     */
    private var currentPage = 1
    /**
     * Page size for the single-tab search. The "all" tab asks for 4 per section instead.
     */
    private var size = 20

    /**
     * Tab opened at start, taken from the "pos" intent extra, default 1 (the match tab).
     */
    private var curPos = 1



    /**
     * The order matters: initSrcData fills the titles and initView binds the lateinit views before
     * initData uses both, and the listeners are attached only after the first tab is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        initSrcData()
        initView()
        initData()
        initListener()
        getHotSearch()
    }

    private fun initData() {
        // This index picks both the first page shown and the history key that readHistorySearch
        // reads below.
        curPos = intent.getIntExtra("pos",1)
        // Fragment index must match the title order and the casts in reqSearch: 0 all, 1 match, 2
        // league, 3 team, 4 player, 5 info.
        mFragments.add(SearchAllFragment())
        mFragments.add(SearchMatchFragment())
        mFragments.add(SearchMatchEventFragment())
        mFragments.add(SearchTeamFragment())
        mFragments.add(SearchPlayerFragment())
        mFragments.add(SearchInfoFragment())
        searchTab.setViewPager(
            viewPager,
            supportFragmentManager,
            tabTitleList,
            mFragments,
        )
        searchTab.setCurrentTab(curPos, true)
        viewPager.setCurrentItem(curPos, true)
        // Runs after the tab is set, so it loads the history stored for the starting tab.
        readHistorySearch()
    }

    private val searchJson = "search_record_history_page"
    /**
     * History is stored per tab under "search_record_history_page" plus the tab index, e.g.
     * "search_record_history_page3" for the team tab. Switching tabs therefore reloads a different
     * list. An empty string stands for no history: it hides the section and empties the
     * in-memory list.
     */
    private fun readHistorySearch() {
        val s =
            SharedPreferencesUtil.getString(this, searchJson + viewPager.currentItem, "")
        if (!TextUtils.isEmpty(s)) {
            // The stored value is a JSON array of strings written by exeInputSearch.
            searchRecordList = GsonUtils.fromJson(s, object : TypeToken<List<String?>?>() {}.type)

            showHistory()
        } else {
            searchRecordList = ArrayList()
            clHistorySearch.visibility = View.GONE
            zflSearchHistory.visibility = View.GONE
        }
    }


    //关闭输入法
    private fun closeInput() {
        val imm = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        //隐藏软件盘
        imm.hideSoftInputFromWindow(
            etSearch.windowToken, 0
        )
    }



    /**
     * Wires the input box, the keyboard search key, the clear-history button, tab switching and
     * the search button. All of them lead to exeInputSearch or to the record panel.
     */
    private fun initListener() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Runs on every edit but acts only when the box becomes empty: it shows the record
                // panel again and reloads hot terms and history for the current tab.
                if (TextUtils.isEmpty(etSearch.text.toString())) {
                    llSearchRecordPage.visibility = View.VISIBLE
                    getHotSearch()
                    readHistorySearch()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Only the keyboard's search action triggers a search. Returning false lets the system
        // handle the action as usual afterwards.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                exeInputSearch()
            }
            false
        }
        //清空历史
        llClearHistory.setOnClickListener {
            searchRecordList.clear()
            clHistorySearch.visibility = View.GONE
            zflSearchHistory.visibility = View.GONE
            zflSearchHistory.removeAllViews()
            // Writing an empty string is how "no history" is stored; readHistorySearch treats it
            // as absent. Only the current tab's key is cleared, so other tabs keep their history.
            SharedPreferencesUtil.putString(this, searchJson + viewPager.currentItem, "")
            llClearHistory.visibility = View.VISIBLE
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // With text in the box, the new tab runs the same query, which also saves it to that
            // tab's history. With no text, the tab's record panel is shown.
            override fun onPageSelected(position: Int) {
                if (!TextUtils.isEmpty(etSearch.text.toString())) {
                    exeInputSearch()
                } else {
                    llSearchRecordPage.visibility = View.VISIBLE
                    getHotSearch()
                    readHistorySearch()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        tvGoSearch.setOnClickListener { exeInputSearch() }
    }

    /**
     * Submits the box text. It moves the text to the front of the history without duplicates, e.g.
     * [a, b, c] with "b" becomes [b, a, c], then saves the list as JSON under the current tab's
     * key. It redraws the chips and searches from page 1. Empty input only shows a toast.
     */
    private fun exeInputSearch() {
        val s = etSearch.text.toString()
        if (!TextUtils.isEmpty(s)) {
            searchRecordList.remove(s)
            searchRecordList.add(0, s)
            SharedPreferencesUtil.putString(
                this, searchJson + viewPager.currentItem, GsonUtils.toJson(
                    searchRecordList
                )
            )
            showHistory()
            name = s
            currentPage = 1
            reqSearch()
        } else {
            ToastUtils.showShort("请输入搜索内容")
        }
    }


    //获取热搜
    private fun getHotSearch() {
        // Hot terms are fetched per tab with the tab index plus one, e.g. tab 0 sends 1. Failures
        // are only logged, so the previous chips stay.
        ApiLoader.getHotSearch(viewPager.currentItem + 1)
            .subscribe({
                searchHotRecordList = it.data
                showHotSearch()
            }
            ) { t -> Timber.e(t, "搜索异常") }
    }

    /**
     * Reloads page 1 of the current query on the current tab.
     */
    fun refreshData() {
        currentPage = 1
        reqSearch()
    }

    /**
     * Moves to the next page of the same query; reqSearch then appends the results to the tab's
     * list.
     */
    fun loadNextPage() {
        currentPage++
        reqSearch()
    }

    /**
     * Hides the record panel, maps the tab index to the API type and fetches results. When a
     * response arrives, it reads the tab selected at that moment to choose the fragment.
     */
    private fun reqSearch() {
        llSearchRecordPage.visibility = View.GONE
        var typePos = viewPager.currentItem
        // The info tab sits at index 5 but its API type is 6 (see searchAll's table), so 5 becomes
        // 6. Tabs 1 to 4 use their index as the type unchanged.
        if(typePos == 5){
            typePos+=1
        }
        // The "all" tab makes five separate requests, one per type. Each result fills its own
        // section of SearchAllFragment as it arrives, in no fixed order.
        if (typePos == 0) {
            searchAll(1)//比赛
            searchAll(2)//联赛
            searchAll(3)//球队
            searchAll(4)//球员
            searchAll(6)//资讯
        } else {
            ApiLoader.search(0, typePos, name, currentPage, size)
                .subscribe({ bean ->
                    val list = bean.data.dataList
                    // The keyboard is closed only when something was found, so the user can edit
                    // the query after an empty result.
                    if (list.size > 0) {
                        closeInput()
                        etSearch.clearFocus()
                    }
                    val pos = viewPager.currentItem
                    when (pos) {
                        1 -> {//比赛
                            val fragment = mFragments[pos] as SearchMatchFragment
                            // Page 1 replaces the list and later pages append. The empty view
                            // shows only for an empty first page; an empty later page just adds
                            // nothing.
                            if (currentPage > 1) {
                                fragment.addData(list)
                            } else {
                                fragment.setData(list)
                            }
                            if (currentPage == 1 && list.size < 1) {
                                fragment.showEmptyView()
                            }
                        }
                        2 -> {//联赛
                            val fragment = mFragments[pos] as SearchMatchEventFragment
                            if (currentPage > 1) {
                                fragment.addData(list)
                            } else {
                                fragment.setData(list)
                            }
                            if (currentPage == 1 && list.size < 1) {
                                fragment.showEmptyView()
                            }
                        }
                        3 -> {//球队
                            val fragment = mFragments[pos] as SearchTeamFragment
                            if (currentPage > 1) {
                                fragment.addData(list)
                            } else {
                                fragment.setData(list)
                            }
                            if (currentPage == 1 && list.size < 1) {
                                fragment.showEmptyView()
                            }
                        }
                        4 -> {//球员
                            val fragment = mFragments[pos] as SearchPlayerFragment
                            if (currentPage > 1) {
                                fragment.addData(list)
                            } else {
                                fragment.setData(list)
                            }
                            if (currentPage == 1 && list.size < 1) {
                                fragment.showEmptyView()
                            }
                        }
                        5 -> {//资讯
                            val fragment = mFragments[pos] as SearchInfoFragment
                            if (currentPage > 1) {
                                fragment.addData(list)
                            } else {
                                fragment.setData(list)
                            }
                            if (currentPage == 1 && list.size < 1) {
                                fragment.showEmptyView()
                            }
                        }
                    }
                }) { t -> Timber.e(t, "搜索异常") }
        }
    }

    /**
     * 1	比赛
     * 2	联赛
     * 3	球队
     * 4	球员
     * 6	文章
     */
    private fun searchAll(type:Int) {
        ApiLoader.search(0, type, name, currentPage, 4)
            .subscribe({ bean ->
                val list = bean.data.dataList
                val pos = viewPager.currentItem
                val fragment = mFragments[pos] as SearchAllFragment
                // Sections are filled only while the "all" tab is still selected; otherwise the
                // empty-list branch below runs.
                if (pos == 0 && list.size > 0) {
                    when (type) {
                        1 -> { //比赛
                            fragment.setMatchData(list)
                        }
                        2 -> {//联赛
                            fragment.setLinkMatchData(list)
                        }
                        3 -> {//球队
                            fragment.setTeamData(list)
                        }
                        4 -> {//球员
                            fragment.setPlayerData(list)
                        }
                        6 -> {//资讯
                            fragment.setInfoData(list)
                        }
                    }
                } else {
                    val finaList: MutableList<SearchResListBean.SearchDataBean> = ArrayList()
                    when (type) {
                        1 -> { //比赛
                            fragment.setMatchData(finaList)
                        }
                        2 -> {//联赛
                            fragment.setLinkMatchData(finaList)
                        }
                        3 -> {//球队
                            fragment.setTeamData(finaList)
                        }
                        4 -> {//球员
                            fragment.setPlayerData(finaList)
                        }
                        6 -> {//资讯
                            fragment.setInfoData(finaList)
                        }
                    }
                }
            }) { t -> Timber.e(t, "搜索异常") }
    }

    /**
     * Binds the views, sets up the suggestion list, the back button and the tinted clear icon. It
     * must run before any method that touches the lateinit views.
     */
    private fun initView() {
        llRoot = findViewById(R.id.ll_root)
        etSearch = findViewById(R.id.et_search)
        tvGoSearch = findViewById(R.id.tv_go_search)
        ivClearIco = findViewById(R.id.iv_clear_ico)
        tvHotSearch = findViewById(R.id.tv_hot_search)
        zflSearchHistory = findViewById(R.id.zfl_history_search)
        clHistorySearch = findViewById(R.id.cl_history_search)
        zflSearchHot = findViewById(R.id.zfl_hot_search)
        llClearHistory = findViewById(R.id.ll_clear_history)
        searchTab = findViewById(R.id.search_tab_layout)
        llSearchRecordPage = findViewById(R.id.ll_search_record_page)

        // An empty listener still makes the panel clickable, so touches on its area are consumed
        // there.
        llSearchRecordPage.setOnClickListener {  }

        viewPager = findViewById(R.id.view_pager)
        //搜索联想词
        rvSearchAssociation = findViewById(R.id.rv_search_association)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvSearchAssociation.layoutManager = linearLayoutManager
        rvSearchAssociation.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )
        etSearch.requestFocus()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // Posts "resetFilter0" on RxBus before closing, so subscribers can react to leaving
            // search. onBackPressed posts the same event.
            RxBus.get().post("resetFilter0")
            finish()
        }
        // Loads the clear icon from an SVG resource. The element listener sets each element's
        // paint to main_color before it is drawn, so the icon uses the app colour whatever colour
        // the file has.
        val sharp = Sharp.loadResource(resources, R.raw.ic_del)
            .setOnElementListener(object : OnSvgElementListener {
                override fun <T : Any?> onSvgElement(
                    id: String?,
                    element: T,
                    elementBounds: RectF?,
                    canvas: Canvas,
                    canvasBounds: RectF?,
                    paint: Paint?
                ): T {
                    paint?.color = resources.getColor(R.color.main_color)
                    return element
                }

                override fun <T : Any?> onSvgElementDrawn(
                    id: String?,
                    element: T,
                    canvas: Canvas,
                    paint: Paint?
                ) {

                }

                override fun onSvgStart(canvas: Canvas, bounds: RectF?) {
                }

                override fun onSvgEnd(canvas: Canvas, bounds: RectF?) {
                }

            })
        sharp.into(ivClearIco)
        //检索联想适配
        associationAdapter = SearchAssociationAdapter()
        rvSearchAssociation.adapter = associationAdapter
    }



    /**
     * Rebuilds the history chips from searchRecordList in stored order, most recent first. An
     * empty list hides the history header and flow layout.
     */
    private fun showHistory() {
        //1.对于标签的长宽布局参数
        val size = searchRecordList.size
        if(size>0){
            clHistorySearch.visibility = View.VISIBLE
            zflSearchHistory.visibility = View.VISIBLE
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            // Each chip gets 5dp side margins, a 14dp top margin and no bottom margin.
            val leftRigth = SystemUtils.dp2px(this, 5f)
            val topBottom = SystemUtils.dp2px(this, 14f)
            layoutParams.setMargins(leftRigth, topBottom, leftRigth, 0)
            // Old chips are removed first, so calling this repeatedly never duplicates entries.
            zflSearchHistory.removeAllViews()
            //2.把xml变成view实例，并添加到容器中
            val inflater = LayoutInflater.from(this)
            for (i in searchRecordList.indices) {
                val tv = inflater.inflate(R.layout.common_search_history, null) as View
                val tvContent = tv.findViewById<TextView>(R.id.tv_content)
                val title = searchRecordList[i]
                // The chip keeps its text in the tag, and the click handler reads the search text
                // back from it.
                tv.tag = (title)
                tvContent.text = title
                tv.setOnClickListener(View.OnClickListener {
                    // A tapped history chip searches directly with the stored text from page 1. It
                    // skips exeInputSearch, so the record order is not updated.
                    name = tv.tag as String
                    etSearch.setText(name)
                    etSearch.setSelection(etSearch.text.length)
                    currentPage = 1
                    reqSearch()
                })
                zflSearchHistory.addView(tv, layoutParams)
            }
        }else {
            clHistorySearch.visibility = View.GONE
            zflSearchHistory.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the hot-term chips from searchHotRecordList. Only the heading is hidden when the
     * list is empty; the flow layout is simply left with no children.
     */
    private fun showHotSearch() {
        val size = searchHotRecordList.size
        if (size > 0) {
            tvHotSearch.visibility = View.VISIBLE
        } else {
            tvHotSearch.visibility = View.GONE
        }
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        val leftRigth = SystemUtils.dp2px(this, 5f)
        val topBottom = SystemUtils.dp2px(this, 14f)
        layoutParams.setMargins(leftRigth, topBottom, leftRigth, 0)
        zflSearchHot.removeAllViews()

        //2.把xml变成view实例，并添加到容器中
        val inflater = LayoutInflater.from(this)
        for (i in searchHotRecordList.indices) {
            val tv = inflater.inflate(R.layout.common_search_history, null) as View
            val tvContent = tv.findViewById<TextView>(R.id.tv_content)
            // Each hot term shows its content field, which is also used as the search text.
            val title = searchHotRecordList[i].content
            tv.tag = title
            tvContent.text = title
            tv.setOnClickListener(View.OnClickListener {
                // Same as a history chip: a hot term searches from page 1 and is
                // not added to history.
                name = tv.tag as String
                etSearch.setText(name)
                etSearch.setSelection(etSearch.text.length)
                currentPage = 1
                reqSearch()
            })
            zflSearchHot.addView(tv, layoutParams)
        }
    }

    /**
     * The titles are kept in a companion list shared by all instances of the activity.
     */
    companion object {
        //标题
        private val tabTitleList: MutableList<String> = ArrayList()
        fun initSrcData() {
            // Cleared first because the list outlives each activity instance; without this, every
            // onCreate would add six more titles.
            tabTitleList.clear()
            tabTitleList.add("全部")
            tabTitleList.add("比赛")
            tabTitleList.add("联赛")
            tabTitleList.add("球队")
            tabTitleList.add("球员")
            tabTitleList.add("资讯")
        }
    }

    /**
     * Posts the same "resetFilter0" event as the back icon, here after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.get().post("resetFilter0")
    }

     /**
      * Switches to the given tab and searches it with the current query and page. If the tab
      * actually changes, the page-change listener's onPageSelected runs as well.
      */
     fun jumpPos(pos: Int) {
        viewPager.setCurrentItem(pos, true)
        reqSearch()
    }
}
