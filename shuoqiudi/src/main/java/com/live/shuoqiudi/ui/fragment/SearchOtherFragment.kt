/*
 * Shows a plain list backed by a SearchResCommonAdapter with no type set, with no refresh gestures
 * and no methods for feeding data, unlike the sibling search fragments.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.adapter.SearchResCommonAdapter

class SearchOtherFragment : FragmentBase() {
    private lateinit var rvData: RecyclerView
    private lateinit var resCommonAdapter: SearchResCommonAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_other, container, false)
    }

    /**
     * rvData and resCommonAdapter are lateinit and are assigned only here, so any code that
     * reaches them before lazyInit runs throws.
     */
    override fun lazyInit() {
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(activity)
        resCommonAdapter = SearchResCommonAdapter(activity)
        rvData.adapter = resCommonAdapter
    }
}
