/*
 * Builds a horizontal strip of video tag titles fetched over HTTP and shows a FragmentWeb for the
 * chosen tag inside a child container. lazyInit calls getTabData, which enqueues an OkHttp
 * request, parses the JSON with Gson and, when the code is "200", stores the tags in mTitles and
 * posts initData to the UI thread. initData opens the first tag's page and installs a
 * CommonNavigator whose title clicks swap the child fragment through switchFragment.
 * switchFragment tracks the visible child in curFragment. reload fetches again only while no tags
 * are held.
 */
package com.live.shuoqiudi.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.VideoTabDataBean
import com.live.shuoqiudi.ui.adapter.CommonPageAdapter
import com.live.shuoqiudi.utils.SystemUtils
import com.live.shuoqiudi.utils.XQ
import com.live.shuoqiudi.widget.VideoPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class FragmentVideo : FragmentBase() {

    private lateinit var mViewPager: ViewPager
    private lateinit var magicIndicator: MagicIndicator
    /**
     * Empty until a fetch succeeds; reload uses that emptiness to decide whether to fetch again.
     */
    private var mTitles: List<VideoTabDataBean.DataBean> = listOf()
    private var mDataFragmentList: MutableList<Fragment> = arrayListOf()

    private var commonPageAdapter: CommonPageAdapter? = null
    private lateinit var tabHostFragment: FrameLayout
    /**
     * Child currently shown; it is null before the first switch, which makes switchFragment add
     * instead of replace.
     */
    private var curFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun lazyInit() {
        magicIndicator = findViewById(R.id.magic_indicator)
        tabHostFragment = findViewById(R.id.tab_host_fragment)
        getTabData()
    }

    private fun initData() {
        mDataFragmentList.clear()
        // The first tag is opened straight away. One fixed tag id loads the site root with no
        // query, and any other id appends "?tag=" and the id.
        if (mTitles.isNotEmpty()) {
            if ("96fc0fe7140144cdb6b01d73d193d21a" == mTitles[0].id) {
                switchFragment(
                    curFragment, FragmentWeb.newInstance(
                        videoSiteUrl()
                    )
                )
            } else {
                switchFragment(
                    curFragment, FragmentWeb.newInstance(
                        videoSiteUrl() + "?tag=" + mTitles[0].id
                    )
                )
            }
        }
        val magicIndicator =
            findViewById(R.id.magic_indicator) as MagicIndicator
        // The navigator's count and titles are read from mTitles as it stands when the strip is
        // laid out.
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val clipPagerTitleView =
                    VideoPagerTitleView(context)
                clipPagerTitleView.setNormalColor(Color.parseColor("#999999"))
                clipPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"))
                clipPagerTitleView.textSize = 15f
                clipPagerTitleView.text = mTitles[index].tagName
                clipPagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                // Each title is 30dp tall with a 10dp left margin, both turned into pixels for
                // this context.
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    SystemUtils.dp2px(context, 30f)
                )
                layoutParams.leftMargin = SystemUtils.dp2px(context, 10f)
                clipPagerTitleView.layoutParams = layoutParams
                // A click marks the index as selected in the indicator and builds a new
                // FragmentWeb for that tag. Because each click makes a new instance,
                // switchFragment always sees a different fragment and swaps, even when the same
                // title is clicked again.
                clipPagerTitleView.setOnClickListener {
                    magicIndicator.onPageSelected(index)
                    if ("96fc0fe7140144cdb6b01d73d193d21a" == mTitles[index].id) {
                        switchFragment(
                            curFragment, FragmentWeb.newInstance(
                                videoSiteUrl()
                            )
                        )
                    } else {
                        switchFragment(
                            curFragment, FragmentWeb.newInstance(
                                videoSiteUrl() + "?tag=" + mTitles[index].id
                            )
                        )
                    }
                }
                return clipPagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return null
            }
        }

        // Attaching the navigator makes it query getCount and getTitleView to build the strip.
        magicIndicator.navigator = commonNavigator
    }

    fun reload() {
        // Used to retry after a failed or unusable response, which leaves mTitles empty; once tags
        // are held it does nothing.
        if (mTitles.isEmpty()) getTabData()
    }

    private fun getTabData() {
        // The dialog is dismissed in both onFailure and onResponse, so each request closes it
        // once.
        XQ.showLoadingDialog()
        // The API base comes from the "video_api_url" setting, falling back to a built-in default,
        // with the tag list path appended.
        val url = SPUtils.getInstance().getString("video_api_url", "https://video.api.example/") + "video-app/api/tags/all"
        val client = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        val call: Call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                XQ.dismissLoadingDialog()
            }

            // Runs on an OkHttp worker thread, so the UI work is posted through runOnUiThread; if
            // the fragment is no longer attached, activity is null and initData is skipped. Parse
            // errors are swallowed, which leaves mTitles empty for reload.
            override fun onResponse(call: Call, response: Response) {
                XQ.dismissLoadingDialog()
                try {
                    val result = response.body?.string()
                    if (!TextUtils.isEmpty(result)) {
                        val dataBean: VideoTabDataBean =
                            GsonUtils.fromJson(result, VideoTabDataBean::class.java)
                        // The response code is compared as a string, not a number.
                        if ("200" == dataBean.code) {
                            mTitles = dataBean.data
                            activity?.runOnUiThread {
                                initData()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /** The video site: the setting "video_site_url", else its own host. */
    private fun videoSiteUrl() = SPUtils.getInstance().getString("video_site_url", "http://video.site.example/")

    /**
     * With no current child, to is added or shown. Otherwise it acts only when to differs from
     * curFragment: an unattached to replaces from through remove and add, and an attached one is
     * shown while from is hidden. Every transaction goes on the back stack.
     * commitAllowingStateLoss lets a late network callback commit after the state is saved,
     * without throwing.
     */
    private fun switchFragment(from: Fragment?, to: Fragment) {
        if (from == null) {
            curFragment = to
            val transaction =
                childFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            if (!to.isAdded) {
                transaction.add(R.id.tab_host_fragment, to).commitAllowingStateLoss()
            } else {
                transaction.show(to).commitAllowingStateLoss()
            }
        } else if (curFragment !== to) {
            curFragment = to
            val transaction =
                childFragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            if (!to.isAdded) {
                transaction.remove(from).add(R.id.tab_host_fragment, to)
                    .commitAllowingStateLoss()
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss()
            }
        }
    }
}
